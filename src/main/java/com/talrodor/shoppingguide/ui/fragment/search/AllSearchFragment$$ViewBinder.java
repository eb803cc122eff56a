/*
 * Holds the ButterKnife view binder for AllSearchFragment. ButterKnife.bind in the fragment's
 * onCreateView finds it by its class name. Its bind method fills the fragment's six annotated view
 * fields from the inflated view, and its unbind method clears them again when the fragment's view
 * is destroyed.
 */
package com.talrodor.shoppingguide.ui.fragment.search;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app762337.R;
import com.talrodor.shoppingguide.ui.widget.CleanableEditText;

public class AllSearchFragment$$ViewBinder<T extends AllSearchFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each assignment looks up a required view by its resource id in source and casts it to
        // the field's type. The quoted field name is the label ButterKnife puts in its error if
        // the id is missing from the layout.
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
        target.linearRightIconSearchAll = finder.castView(finder.findRequiredView(source, R.id.linear_right_icon_search_all, "field 'linearRightIconSearchAll'"), R.id.linear_right_icon_search_all,
                "field 'linearRightIconSearchAll'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields releases the destroyed view tree, and the fragment's null checks on
        // edtSearchKeyword depend on it.
        target.linear_left_back = null;
        target.linearSearchEditBac = null;
        target.edtSearchKeyword = null;
        target.linearSearchTvBac = null;
        target.tvSearchKeyword = null;
        target.linearRightIconSearchAll = null;
    }
}
