/*
 * Holds the ButterKnife view binder for DtkSearchFragment, found by class name when the fragment
 * calls ButterKnife.bind. bind fills all nineteen annotated view fields of the search page. They
 * cover the search bar, the suggestion list, and the hot, category and history tag sections.
 * unbind clears the same nineteen fields when the view is destroyed.
 */
package com.talrodor.shoppingguide.ui.fragment.search;

import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app762337.R;
import com.talrodor.shoppingguide.ui.widget.CleanableEditText;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * The type bound lets the binder write the fragment's package-private fields directly.
 */
public class DtkSearchFragment$$ViewBinder<T extends DtkSearchFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each line finds a required view by id in source and casts it to the field's declared
        // type. The quoted name labels ButterKnife's error when the id is absent from
        // fragment_search_dtk.
        target.linear_left_back = finder.castView(finder.findRequiredView(source, R.id.linear_left_back, "field 'linear_left_back'"), R.id.linear_left_back,
                "field 'linear_left_back'");
        target.linearSearchEditBac = finder.castView(finder.findRequiredView(source, R.id.linear_search_keyword_bac, "field 'linearSearchEditBac'"), R.id.linear_search_keyword_bac,
                "field 'linearSearchEditBac'");
        target.edtSearchKeyword = finder.castView(finder.findRequiredView(source, R.id.edt_search_keyword, "field 'edtSearchKeyword'"), R.id.edt_search_keyword,
                "field 'edtSearchKeyword'");
        target.linearSearchTvBac = finder.castView(finder.findRequiredView(source, R.id.linear_search_keyword_tv_bac, "field 'linearSearchTvBac'"), R.id.linear_search_keyword_tv_bac,
                "field 'linearSearchTvBac'");
        target.tvSearchKeyword = finder.castView(finder.findRequiredView(source, R.id.tv_search_keyword, "field 'tvSearchKeyword'"), R.id.tv_search_keyword,
                "field 'tvSearchKeyword'");
        // This id differs from the one the all-search binder uses for its right icon layout.
        target.linearRightIconSearch = finder.castView(finder.findRequiredView(source, R.id.linear_right_icon_search, "field 'linearRightIconSearch'"), R.id.linear_right_icon_search,
                "field 'linearRightIconSearch'");
        // The suggestion-word container and its ListView are bound separately, so the presenter
        // can toggle the container and fill the list.
        target.layout_search_word_relative = finder.castView(finder.findRequiredView(source, R.id.layout_search_word_relative, "field 'layout_search_word_relative'"),
                R.id.layout_search_word_relative, "field 'layout_search_word_relative'");
        target.list_relative_search_word = finder.castView(finder.findRequiredView(source, R.id.list_relative_search_word, "field 'list_relative_search_word'"),
                R.id.list_relative_search_word, "field 'list_relative_search_word'");
        target.searchHistoryScrollview = finder.castView(finder.findRequiredView(source, R.id.search_history_scrollview, "field 'searchHistoryScrollview'"),
                R.id.search_history_scrollview, "field 'searchHistoryScrollview'");
        target.linearHotList = finder.castView(finder.findRequiredView(source, R.id.linear_hot_list, "field 'linearHotList'"), R.id.linear_hot_list,
                "field 'linearHotList'");
        target.tvSearchHot = finder.castView(finder.findRequiredView(source, R.id.tv_search_hot, "field 'tvSearchHot'"), R.id.tv_search_hot,
                "field 'tvSearchHot'");
        // TagFlowLayout fields come from the flowlayout library, and the cast fails if the layout
        // declares another view type under this id.
        target.flowlayoutSearchHot = finder.castView(finder.findRequiredView(source, R.id.flowlayout_search_hot, "field 'flowlayoutSearchHot'"), R.id.flowlayout_search_hot,
                "field 'flowlayoutSearchHot'");
        target.linearCategoryList = finder.castView(finder.findRequiredView(source, R.id.linear_category_list, "field 'linearCategoryList'"), R.id.linear_category_list,
                "field 'linearCategoryList'");
        target.tvSearchCategory = finder.castView(finder.findRequiredView(source, R.id.tv_search_category, "field 'tvSearchCategory'"), R.id.tv_search_category,
                "field 'tvSearchCategory'");
        target.flowlayoutSearchCategory = finder.castView(finder.findRequiredView(source, R.id.flowlayout_search_category, "field 'flowlayoutSearchCategory'"), R.id.flowlayout_search_category,
                "field 'flowlayoutSearchCategory'");
        target.linearHistoryList = finder.castView(finder.findRequiredView(source, R.id.linear_history_list, "field 'linearHistoryList'"), R.id.linear_history_list,
                "field 'linearHistoryList'");
        target.tvSearchHistory = finder.castView(finder.findRequiredView(source, R.id.tv_search_history, "field 'tvSearchHistory'"), R.id.tv_search_history,
                "field 'tvSearchHistory'");
        target.flowlayoutSearchHistory = finder.castView(finder.findRequiredView(source, R.id.flowlayout_search_history, "field 'flowlayoutSearchHistory'"), R.id.flowlayout_search_history,
                "field 'flowlayoutSearchHistory'");
        // The clear-history button is the last required view, and a missing id stops binding with
        // an error.
        target.linearClearHistory = finder.castView(finder.findRequiredView(source, R.id.linear_clear_history, "field 'linearClearHistory'"), R.id.linear_clear_history,
                "field 'linearClearHistory'");
    }

    /**
     * Nulls every field set in bind, in the same order, so no reference to the destroyed view tree
     * stays on the fragment.
     */
    @Override
    public void unbind(T target) {
        // After this, fragment code that reads these fields must null-check them.
        target.linear_left_back = null;
        target.linearSearchEditBac = null;
        target.edtSearchKeyword = null;
        target.linearSearchTvBac = null;
        target.tvSearchKeyword = null;
        target.linearRightIconSearch = null;
        target.layout_search_word_relative = null;
        target.list_relative_search_word = null;
        target.searchHistoryScrollview = null;
        target.linearHotList = null;
        target.tvSearchHot = null;
        target.flowlayoutSearchHot = null;
        target.linearCategoryList = null;
        target.tvSearchCategory = null;
        target.flowlayoutSearchCategory = null;
        target.linearHistoryList = null;
        target.tvSearchHistory = null;
        target.flowlayoutSearchHistory = null;
        target.linearClearHistory = null;
    }
}
