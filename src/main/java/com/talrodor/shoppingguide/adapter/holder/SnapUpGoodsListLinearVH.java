/*
 * A RecyclerView row holder for a product list in linear layout. The constructor binds its widget
 * fields through ButterKnife. bindData then fills them from a GoodsNormalBean: the image, the
 * new-item flag and coupon background, the title, the coupon value, the sales count and the price.
 * The adapter is expected to call bindData for every position it shows, so each call sets every
 * widget again.
 */
package com.talrodor.shoppingguide.adapter.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app762337.R;
import com.talrodor.shoppingguide.model.GoodsNormalBean;
import com.talrodor.shoppingguide.util.format.PriceFormatter;
import com.talrodor.shoppingguide.util.picload.ImageLoader;

public class SnapUpGoodsListLinearVH extends RecyclerView.ViewHolder {

  @Bind(R.id.item_snap_recycler_image_goods_pic)
  ImageView item_snap_recycler_image_goods_pic;// 商品图片
  @Bind(R.id.item_snap_recycler_tv_goods_coupon)
  TextView item_snap_recycler_tv_goods_coupon;// 优惠券金额
  @Bind(R.id.item_snap_recycler_linear_new_flag)
  LinearLayout item_snap_recycler_linear_new_flag;// 新品标识
  @Bind(R.id.item_snap_recycler_tv_goods_name)
  TextView item_snap_recycler_tv_goods_name;// 商品名称
  @Bind(R.id.item_snap_recycler_tv_goods_price)
  TextView item_snap_recycler_tv_goods_price;// 价格
  @Bind(R.id.item_snap_recycler_tv_sale_num)
  TextView item_snap_recycler_tv_sale_num;// 销量
  @Bind(R.id.item_recycler_linear_coupon_bac)
  LinearLayout item_recycler_linear_coupon_bac;// 优惠劵底布局

  private Context mContext;

  /**
   * 抢购商品列表，线性布局 ViewHolder
   */
  public SnapUpGoodsListLinearVH(View view, Context context) {
    super(view);
    // The @Bind fields are null until this line runs, and bindData depends on all of them.
    ButterKnife.bind(this, view);
    mContext = context;
  }

  /**
   * 绑定数据
   */
  public void bindData(GoodsNormalBean data, int position) {
    // The image is loaded with the Context passed to the constructor, not with the item view's own
    // context.
    ImageLoader.loadImage(mContext, data.getImage(),
        item_snap_recycler_image_goods_pic);
    // An is_new value of 0 shows the new-item flag and uses the coupon1 gradient. Any other value
    // hides the flag and uses the plain coupon gradient. Each branch sets both the flag and the
    // background, so a reused row never keeps the previous item's look.
    if (data.getIs_new() == 0) {
      item_snap_recycler_linear_new_flag.setVisibility(View.VISIBLE);
      item_recycler_linear_coupon_bac.setBackgroundResource(R.drawable.shape_gradient_goods_item_bac_coupon1);
    } else {
      item_snap_recycler_linear_new_flag.setVisibility(View.GONE);
      item_recycler_linear_coupon_bac.setBackgroundResource(R.drawable.shape_gradient_goods_item_bac_coupon);
    }
    item_snap_recycler_tv_goods_name.setText(data.getTitle());
    // The coupon value and the price both pass through PriceFormatter.format before being
    // displayed.
    item_snap_recycler_tv_goods_coupon.setText(PriceFormatter.format(data.getCoupon_value()));
    item_snap_recycler_tv_sale_num.setText(data.getSell_num());
    item_snap_recycler_tv_goods_price.setText(PriceFormatter.format(data.getPrice()));
  }
}
