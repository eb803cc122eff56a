package com.talrodor.shoppingguide.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.talrodor.shoppingguide.model.GoodsNormalBean;

import java.util.List;

/**
 * Recommended goods grid of the search results' header.
 */
public class RecAdapterSearchHead extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<GoodsNormalBean> data;
    private OnItemClickListener onItemClickListener;

    public RecAdapterSearchHead(Context context, List<GoodsNormalBean> data) {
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
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return 0;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
