package com.talrodor.shoppingguide.ui.fragment.views;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.talrodor.shoppingguide.ui.widget.CleanableEditText;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * What the search page's presenter reaches in its fragment.
 */
public interface DtkSearchView {
    Activity getHostActivity();
    CleanableEditText getEditText();
    TextView getKeywordTextView();
    LinearLayout getSearchTvBackLayout();
    LinearLayout getRightIconLayout();
    RelativeLayout getRelativeWordLayout();
    ListView getRelativeWordList();
    LinearLayout getHotListLayout();
    TagFlowLayout getHotFlowLayout();
    LinearLayout getCategoryListLayout();
    TagFlowLayout getCategoryFlowLayout();
    LinearLayout getHistoryListLayout();
    TagFlowLayout getHistoryFlowLayout();
    LinearLayout getClearHistoryLayout();
    Intent getActivityIntent();
}
