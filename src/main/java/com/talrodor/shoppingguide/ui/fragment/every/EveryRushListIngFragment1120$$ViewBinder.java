/*
 * Binds the goods RecyclerView of EveryRushListIngFragment1120's layout to its field and clears it
 * on unbind.
 */
package com.talrodor.shoppingguide.ui.fragment.every;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app762337.R;

public class EveryRushListIngFragment1120$$ViewBinder<T extends EveryRushListIngFragment1120> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The layout's swipe_target id supplies recyclerGoodsList; binding fails if that id is missing
    // or is not a RecyclerView.
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'recyclerGoodsList'");
    target.recyclerGoodsList = finder.castView(view, R.id.swipe_target, "field 'recyclerGoodsList'");
  }

  @Override public void unbind(T target) {
    target.recyclerGoodsList = null;
  }
}
