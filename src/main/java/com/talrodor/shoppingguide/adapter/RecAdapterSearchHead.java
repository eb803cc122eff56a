/*
 * Shows a given goods list as grid cells and hands each tap to a listener with the row's current
 * adapter position. setData replaces the list and rebinds; a null list shows nothing.
 */
package com.talrodor.shoppingguide.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app762337.R;
import com.talrodor.shoppingguide.adapter.holder.GoodsListLinearVH;
import com.talrodor.shoppingguide.model.GoodsNormalBean;

import java.util.List;

/**
 * Recommended goods grid of the search results' header.
 */
public class RecAdapterSearchHead extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<GoodsNormalBean> data;
    private OnItemClickListener onItemClickListener;

    /**
     * The context is passed to each holder made in onCreateViewHolder.
     */
    public RecAdapterSearchHead(Context context, List<GoodsNormalBean> data) {
        this.context = context;
        this.data = data;
    }

    public void setData(List<GoodsNormalBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public GoodsNormalBean getItem(int position) {
        return data.get(position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout and holder, so no view types are needed.
        return new GoodsListLinearVH(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_goods_list_grid, parent, false), context);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ((GoodsListLinearVH) holder).bindGoods(data.get(position));
        // The position is read at tap time, so it matches the current data. A listener must be set
        // before any row can be tapped.
        holder.itemView.setOnClickListener(v -> onItemClickListener.onItemClick(v, holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
