package com.talrodor.shoppingguide.ui.fragment.contract;

import android.app.Activity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * What the DDQ tab's presenter reaches in its fragment.
 */
public interface DdqView {
    Activity getHostActivity();
    LinearLayout getLoadingLayout();
    FrameLayout getTabContainer();
    Button getReloadButton();
    RelativeLayout getTabBackground();
    LinearLayout getErrorLayout();
}
