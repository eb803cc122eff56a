/*
 * Shows one rush round: a banner header at position 0, then one row per goods, each shifted down
 * by one. setData replaces both lists and rebinds every row, and a tap opens that goods' detail
 * page.
 */
package com.talrodor.shoppingguide.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app762337.R;
import com.talrodor.shoppingguide.adapter.holder.RushBuyHeaderVH;
import com.talrodor.shoppingguide.adapter.holder.SnapUpGoodsListLinearVH;
import com.talrodor.shoppingguide.model.GoodsNormalBean;
import com.talrodor.shoppingguide.model.IntentGoodsDetailBean;
import com.talrodor.shoppingguide.model.RushBuyBannerBean;
import com.talrodor.shoppingguide.util.navigation.GoodsDetailLauncher;

import java.util.ArrayList;
import java.util.List;

/**
 * DDQ round page: the round's banners as header, then one row per goods; a row tap opens the goods.
 */
public class RecDdqGoodsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Activity activity;
    /**
     * Empty lists until setData, so the list starts with the header alone.
     */
    private List<RushBuyBannerBean> banners = new ArrayList<>();
    private List<GoodsNormalBean> goods = new ArrayList<>();

    public RecDdqGoodsListAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setData(List<RushBuyBannerBean> banners, List<GoodsNormalBean> goods) {
        this.banners = banners;
        this.goods = goods;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is the banner header; type 1 is every goods row.
        return position == 0 ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 0) {
            return new RushBuyHeaderVH(inflater.inflate(R.layout.item_rush_buy_header, parent, false), activity);
        }
        return new SnapUpGoodsListLinearVH(inflater.inflate(R.layout.item_snap_up_goods_linear, parent, false), activity);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (position == 0) {
            ((RushBuyHeaderVH) holder).bindBanners(banners);
            return;
        }
        ((SnapUpGoodsListLinearVH) holder).bindData(goods.get(position - 1), position);
        holder.itemView.setOnClickListener(v -> {
            IntentGoodsDetailBean bean = new IntentGoodsDetailBean();
            // The position is read at tap time and reduced by one for the header.
            bean.setId(goods.get(holder.getAdapterPosition() - 1).getId());
            GoodsDetailLauncher.launch(activity, bean);
        });
    }

    @Override
    public int getItemCount() {
        // The header row counts even when there are no goods.
        return goods.size() + 1;
    }
}
