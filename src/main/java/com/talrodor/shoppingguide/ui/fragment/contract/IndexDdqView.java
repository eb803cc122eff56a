package com.talrodor.shoppingguide.ui.fragment.contract;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.talrodor.shoppingguide.model.RushBuyRoundBean;
import com.talrodor.shoppingguide.ui.widget.BetterRecyclerView;

/**
 * What the one rush round's goods page's presenter reaches in its fragment.
 */
public interface IndexDdqView {
    Activity getHostActivity();
    BetterRecyclerView getRecyclerView();
    /**
     * The round this page shows, as the fragment holds it.
     */
    RushBuyRoundBean getRoundBean();
    SwipeToLoadLayout getSwipeLayout();
    LinearLayoutManager getLayoutManager();
    RelativeLayout getEmptyBaseLayout();
    RelativeLayout getEmptyTipLayout();
    LinearLayout getEmptyLinearLayout();
    LinearLayout getNoDataLayout();
    TextView getEmptyTextView();
    TextView getEmptyTipTextView();
    LinearLayout getErrorLinearLayout();
    LinearLayout getLoadingLayout();
    Button getErrorReloadButton();
}
