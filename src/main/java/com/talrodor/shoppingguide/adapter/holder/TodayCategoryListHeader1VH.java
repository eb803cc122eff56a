/*
 * Header row for the category product list that shows an optional picture. The constructor binds
 * the ImageView and keeps the activity and its application context. setImageUrl stores the URL and
 * either loads the picture or hides the view, depending on whether a non-empty URL was given.
 */
package com.talrodor.shoppingguide.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app762337.R;
import com.talrodor.shoppingguide.util.picload.ImageLoader;

/**
 * 今日分类商品列表，头布局
 */
public class TodayCategoryListHeader1VH extends RecyclerView.ViewHolder {

  private Activity activity;
  private Context context;

  private String imageUrl;                                                      // 图片链接

  @Bind(R.id.image_category_list_header1)
  ImageView toCategoryDesc;                                               // 头部图片


  public TodayCategoryListHeader1VH(View view, Activity activity) {
    super(view);
    ButterKnife.bind(this, view);
    this.activity = activity;
    // The image loader receives the application context rather than the activity.
    this.context = this.activity.getApplicationContext();
  }

  public void setImageUrl(String imageUrl) {
    this.imageUrl = imageUrl;
    // A null URL or an empty string collapses the image with GONE, so the header takes no space.
    // Any other value makes the view visible again before loading, which undoes an earlier hide.
    if (this.imageUrl != null && !this.imageUrl.equals("")) {
      toCategoryDesc.setVisibility(View.VISIBLE);
      ImageLoader.loadImage(context, this.imageUrl, toCategoryDesc);
    } else {
      toCategoryDesc.setVisibility(View.GONE);
    }
  }
}
