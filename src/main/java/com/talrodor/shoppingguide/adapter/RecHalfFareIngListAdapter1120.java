package com.talrodor.shoppingguide.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.talrodor.shoppingguide.model.EveryRushGoodsBean;

import java.util.List;

/**
 * Half price: the rushing goods, each with its countdown to the rush's end.
 */
public class RecHalfFareIngListAdapter1120 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<EveryRushGoodsBean> data;
    private OnItemClickListener onItemClickListener;

    public RecHalfFareIngListAdapter1120(android.app.Fragment fragment, Context context, List<EveryRushGoodsBean> data) {
        this.data = data;
    }

    public void setData(List<EveryRushGoodsBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public EveryRushGoodsBean getItem(int position) {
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

    /** Rebuilds the rows when a rush ends. */
    public void refreshRushing() {
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
