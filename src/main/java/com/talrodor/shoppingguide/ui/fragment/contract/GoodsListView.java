package com.talrodor.shoppingguide.ui.fragment.contract;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.talrodor.shoppingguide.ui.widget.BetterRecyclerView;
import com.talrodor.shoppingguide.ui.widget.GoodsListOrderByView;

/**
 * What the 9.9 goods list page's presenter reaches in its fragment.
 */
public interface GoodsListView {
    Activity getHostActivity();
    BetterRecyclerView getRecyclerGoodsList();
    /**
     * The category of this 9.9 tab page, as the fragment holds it.
     */
    String getCategoryTag();
    GoodsListOrderByView getOrderView();
    SwipeToLoadLayout getSwipeToLoadLayout();
    GridLayoutManager getLayoutManager();
    RelativeLayout getHeaderLayout();
    LinearLayout getHeaderContainer();
    TextView getHeaderTitle();
    TextView getHeaderSubtitle();
    LinearLayout getHeaderBar();
    LinearLayout getErrorReloadLayout();
    LinearLayout getLoadingLayout();
    Button getReloadButton();
}
