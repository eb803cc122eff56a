package com.talrodor.shoppingguide.ui.fragment.contract;

import android.app.Activity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import im.delight.android.webview.AdvancedWebView;

/**
 * What the editor tab's presenter reaches in its fragment.
 */
public interface EditorSayView {
    Activity getHostActivity();
    SwipeToLoadLayout getSwipeLayout();
    AdvancedWebView getWebView();
    ProgressBar getProgressBar();
    LinearLayout getErrorLayout();
    LinearLayout getExtraLayout();
    Button getReloadButton();
    TextView getTitleView();
}
