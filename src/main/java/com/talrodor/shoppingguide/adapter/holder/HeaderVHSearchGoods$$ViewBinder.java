/*
 * Attaches the search header's grid, its scroll container and the reminder row to a
 * HeaderVHSearchGoods, and clears them again on unbind.
 */
package com.talrodor.shoppingguide.adapter.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app762337.R;

public class HeaderVHSearchGoods$$ViewBinder<T extends HeaderVHSearchGoods> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The grid field mRecyclerViewHot lives under the recycler_header_search ID, so the label
    // names the field rather than the ID; a missing view or wrong type stops binding with that
    // label.
    view = finder.findRequiredView(source, R.id.recycler_header_search, "field 'mRecyclerViewHot'");
    target.mRecyclerViewHot = finder.castView(view, R.id.recycler_header_search, "field 'mRecyclerViewHot'");
    view = finder.findRequiredView(source, R.id.scroll_header_search, "field 'scroll_header_search'");
    target.scroll_header_search = finder.castView(view, R.id.scroll_header_search, "field 'scroll_header_search'");
    view = finder.findRequiredView(source, R.id.linear_heard_sear_remind, "field 'linear_heard_sear_remind'");
    target.linear_heard_sear_remind = finder.castView(view, R.id.linear_heard_sear_remind, "field 'linear_heard_sear_remind'");
  }

  /**
   * After the three fields are cleared, bindSearchResults cannot be used on this holder until it
   * is bound again.
   */
  @Override public void unbind(T target) {
    target.mRecyclerViewHot = null;
    target.scroll_header_search = null;
    target.linear_heard_sear_remind = null;
  }
}
