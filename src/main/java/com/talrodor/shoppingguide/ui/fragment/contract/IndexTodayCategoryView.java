package com.talrodor.shoppingguide.ui.fragment.contract;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.talrodor.shoppingguide.ui.widget.BetterRecyclerView;
import com.talrodor.shoppingguide.ui.widget.GoodsListOrderByView;

/**
 * What the category goods page's presenter reaches in its fragment.
 */
public interface IndexTodayCategoryView {
    Activity getHostActivity();
    BetterRecyclerView getRecyclerView();
    /**
     * The category this page shows, as the fragment holds it.
     */
    String getCategoryId();
    SwipeToLoadLayout getSwipeLayout();
    GridLayoutManager getLayoutManager();
    RelativeLayout getNewsEmptyLayout();
    LinearLayout getNewsLinearLayout();
    TextView getNewsTitleTextView();
    TextView getNewsSubTextView();
    LinearLayout getNewsFooterLayout();
    LinearLayout getErrorLinearLayout();
    LinearLayout getLoadingLayout();
    GoodsListOrderByView getOrderView();
    Button getErrorReloadButton();
    View getNewsView();
}
