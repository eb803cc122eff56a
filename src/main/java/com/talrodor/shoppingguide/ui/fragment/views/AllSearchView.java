package com.talrodor.shoppingguide.ui.fragment.views;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.talrodor.shoppingguide.ui.widget.CleanableEditText;

/**
 * What the whole-net search page's presenter reaches in its fragment.
 */
public interface AllSearchView {
    Activity getHostActivity();
    CleanableEditText getEditText();
    TextView getKeywordTextView();
    LinearLayout getSearchTvBackLayout();
    LinearLayout getRightIconLayout();
}
