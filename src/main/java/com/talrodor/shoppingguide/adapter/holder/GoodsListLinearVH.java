/*
 * Fills one row of a linear goods list from a GoodsNormalBean. The constructor lets ButterKnife
 * fill the view fields and keeps a Context, and bindGoods then writes the picture, coupon value,
 * price, sales count, title and price tag, and switches the video, new-item and promotion tag
 * views on or off. A RecyclerView reuses holders for different items, so every optional view is
 * set in both branches and no state from an earlier item carries over.
 */
package com.talrodor.shoppingguide.adapter.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app762337.R;
import com.talrodor.shoppingguide.model.GoodsNormalBean;
import com.talrodor.shoppingguide.util.format.PriceFormatter;
import com.talrodor.shoppingguide.util.picload.ImageLoader;

public class GoodsListLinearVH extends RecyclerView.ViewHolder {

    private Context mContext;

    @Bind(R.id.item_recycler_goods_pic)
    ImageView item_recycler_goods_pic;
    @Bind(R.id.item_normal_double_eleven_tag)
    ImageView item_normal_double_eleven_tag;
    @Bind(R.id.item_recycler_goods_price_youhui)
    TextView item_recycler_goods_price_youhui;
    @Bind(R.id.item_recycler_goods_name)
    TextView item_recycler_goods_name;
    @Bind(R.id.item_normal_recycler_linear_video_tag)
    LinearLayout item_normal_recycler_linear_video_tag;
    @Bind(R.id.item_recycler_goods_price1)
    TextView item_recycler_goods_price1;
    @Bind(R.id.item_normal_recycler_tv_goods_price_tag)
    TextView item_normal_recycler_tv_goods_price_tag;
    @Bind(R.id.item_recycler_goods_volume)
    TextView item_recycler_goods_volume;
    @Bind(R.id.item_recycler_linear_new_flag)
    LinearLayout item_recycler_linear_new_flag;
    @Bind(R.id.item_recycler_linear_coupon_bac)
    LinearLayout item_recycler_linear_coupon_bac;

    /**
     * The view fields are usable only after ButterKnife.bind returns; mContext is read later, in
     * bindGoods, for image loading.
     */
    public GoodsListLinearVH(View view, Context context){
        super(view);
        ButterKnife.bind(this, view);
        mContext = context;
    }
    public void bindGoods(GoodsNormalBean goodsNormalBean){
        // 商品图片
        ImageLoader.loadImage(mContext, goodsNormalBean.getImage(), item_recycler_goods_pic);
        // 优惠券金额与价格
        item_recycler_goods_price_youhui.setText(PriceFormatter.format(goodsNormalBean.getCoupon_value()));
        // Both amounts go through PriceFormatter.format, so the coupon value and the price share
        // one number format.
        item_recycler_goods_price1.setText(PriceFormatter.format(goodsNormalBean.getPrice()));
        // 销售量
        item_recycler_goods_volume.setText(goodsNormalBean.getSell_num());
        // 视频标识 存在时显示
        if (goodsNormalBean.getIs_video() == 1){
            // Only exactly 1 shows the video tag; 0 or any other value hides it with GONE, so it
            // takes no space in the row.
            item_normal_recycler_linear_video_tag.setVisibility(View.VISIBLE);
        }else{
            item_normal_recycler_linear_video_tag.setVisibility(View.GONE);
        }
        // 商品是否是新品 0时显示新品标识
        if (goodsNormalBean.getIs_new() == 0){
            // A value of 0 also switches the coupon area to the coupon1 background; any other
            // value, not only 1, hides the flag and uses the plain coupon background.
            item_recycler_linear_new_flag.setVisibility(View.VISIBLE);
            item_recycler_linear_coupon_bac.setBackgroundResource(R.drawable.shape_gradient_goods_item_bac_coupon1);
        }else{
            item_recycler_linear_new_flag.setVisibility(View.GONE);
            item_recycler_linear_coupon_bac.setBackgroundResource(R.drawable.shape_gradient_goods_item_bac_coupon);
        }
        // 商品名称
        item_recycler_goods_name.setText(goodsNormalBean.getTitle());
        // 标签
        String goods_tag = goodsNormalBean.getGoods_tag_icon();
        // Null and empty strings both count as no tag, and the image is then hidden rather than
        // left showing a picture from a reused row.
        if (!TextUtils.isEmpty(goods_tag)) {
            item_normal_double_eleven_tag.setVisibility(View.VISIBLE);
            // Glide loads the tag icon from its address into the small tag image, apart from the
            // ImageLoader call used for the main picture.
            Glide.with(mContext)
                    .load(goods_tag)
                    .into(item_normal_double_eleven_tag);
        } else {
            item_normal_double_eleven_tag.setVisibility(View.GONE);
        }
        // 价格标签
        if (!TextUtils.isEmpty(goodsNormalBean.getPrice_tag())) {
            item_normal_recycler_tv_goods_price_tag.setText(goodsNormalBean.getPrice_tag());
        } else {
            // With no price tag on the bean, the label falls back to the goods_price_tag string
            // resource, so it never keeps a reused row's text.
            item_normal_recycler_tv_goods_price_tag.setText(R.string.goods_price_tag);
        }
    }

}
