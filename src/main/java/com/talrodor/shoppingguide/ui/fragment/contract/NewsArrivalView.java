package com.talrodor.shoppingguide.ui.fragment.contract;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

/**
 * What the new-arrivals page's presenter reaches in its fragment.
 */
public interface NewsArrivalView {
    Activity getHostActivity();
    RecyclerView getRecyclerNewsArrival();
    SwipeToLoadLayout getSwipeToLoadLayout();
    RelativeLayout getHeaderLayout();
    LinearLayout getHeaderContainer();
    TextView getHeaderTitle();
    TextView getHeaderSubtitle();
    LinearLayout getHeaderBar();
    View getHeaderEmptyView();
    LinearLayout getErrorReloadLayout();
    /**
     * The only call here that acts on the page; the others hand out views.
     */
    void resetHeaderState();
    GridLayoutManager getLayoutManager();
}
