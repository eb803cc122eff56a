package com.talrodor.shoppingguide.ui.fragment.contract;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.talrodor.shoppingguide.ui.fragment.base.BaseFragment;
import com.talrodor.shoppingguide.ui.widget.DragFloatView;
import com.talrodor.shoppingguide.ui.widget.HackyViewPager;
import com.talrodor.shoppingguide.ui.widget.tablayout.CustomTabLayout;

/**
 * What the Today tab's presenter reaches in its fragment.
 */
public interface TodayFragmentView {
    Activity getHostActivity();
    /**
     * Hands out the fragment itself as a BaseFragment, besides its views.
     */
    BaseFragment getFragment();
    LinearLayout getTitleLogoLayout();
    ImageView getTitleLogoImage();
    LinearLayout getErrorReloadLayout();
    CustomTabLayout getTabLayout();
    HackyViewPager getViewPager();
    TextView getHotSearchDescText();
    GridView getDeployGrid();
    DragFloatView getDragFloatView();
    LinearLayout getFloatCloseLayout();
    ImageView getFloatContentImage();
    View getCutLineIndicator();
    WebView getEffectsWebView();
    View getEffectsFrame();
}
