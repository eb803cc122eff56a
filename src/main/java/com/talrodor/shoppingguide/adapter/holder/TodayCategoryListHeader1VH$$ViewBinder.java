/*
 * Binds and releases the single header image field of TodayCategoryListHeader1VH. bind fails if
 * the layout lacks the id. unbind nulls the field.
 */
package com.talrodor.shoppingguide.adapter.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app762337.R;

public class TodayCategoryListHeader1VH$$ViewBinder<T extends TodayCategoryListHeader1VH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The field is named toCategoryDesc, but the view it binds uses the id
    // image_category_list_header1.
    view = finder.findRequiredView(source, R.id.image_category_list_header1, "field 'toCategoryDesc'");
    target.toCategoryDesc = finder.castView(view, R.id.image_category_list_header1, "field 'toCategoryDesc'");
  }

  @Override
  public void unbind(T target) {
    target.toCategoryDesc = null;
  }
}
