/*
 * Footer row for a product list, with a layout section and a button for loading the previous day's
 * goods. The constructor stretches the row across the full width and publishes both views through
 * static fields. bindLoadClick then makes a press of the button call the static
 * XbtjPresenter.loadYesterdayGoods.
 */
package com.talrodor.shoppingguide.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app762337.R;
import com.talrodor.shoppingguide.presenter.apresenter.XbtjPresenter;

/**
 * 商品列表底部
 */
public class XbtjFooterVH extends RecyclerView.ViewHolder {

  private Activity activity;
  private Context context;

  /**
   * Both fields are static, so every instance shares them and the most recently constructed footer
   * overwrites them. Code outside this class reaches the button and layout through these fields.
   */
  public static Button loadYesterdayButton;
  public static LinearLayout yesterdayLayout;

  public XbtjFooterVH(View view, Activity activity) {
    super(view);
    ButterKnife.bind(this, view);
    this.activity = activity;
    this.context = this.activity.getApplicationContext();
    // 宽度铺满，高度自适应
    view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
        RecyclerView.LayoutParams.WRAP_CONTENT));
    yesterdayLayout = (LinearLayout) view.findViewById(R.id.item_xbtj_linear_yesterday);
    loadYesterdayButton = (Button) view.findViewById(R.id.item_xbtj_btn_load_yesterday);
  }

  public void bindLoadClick() {
    loadYesterdayButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The click reaches the presenter statically, so the footer needs no reference to any
        // presenter instance.
        XbtjPresenter.loadYesterdayGoods();
      }
    });
  }
}
