/*
 * Second header row of the category list, holding a GoodsListOrderByView. The constructor looks up
 * that view by id, and showOrderView makes it visible.
 */
package com.talrodor.shoppingguide.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app762337.R;
import com.talrodor.shoppingguide.ui.widget.GoodsListOrderByView;

/**
 * 今日分类商品列表，头布局 2
 */
public class TodayCategoryListHeader2VH extends RecyclerView.ViewHolder {

  private Activity activity;
  private Context context;

  public GoodsListOrderByView orderView;

  public TodayCategoryListHeader2VH(View view, Activity activity) {
    super(view);
    ButterKnife.bind(this, view);
    this.context = activity.getApplicationContext();
    this.activity = activity;
    // orderView is looked up by hand because this class has no @Bind fields. It is public so that
    // callers can reach the view directly.
    orderView = (GoodsListOrderByView) view.findViewById(R.id.item_order_view_today_category);
  }

  public void showOrderView() {
    orderView.setVisibility(View.VISIBLE);
  }
}
