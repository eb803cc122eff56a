package com.talrodor.shoppingguide.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.talrodor.shoppingguide.model.HalfFareDataBean;

import java.util.List;

/**
 * Half price: the coming goods, each with its countdown to the start.
 */
public class RecHalfFareReadyListAdapter1120 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<HalfFareDataBean> data;
    private OnItemClickListener onItemClickListener;

    public RecHalfFareReadyListAdapter1120(Context context, List<HalfFareDataBean> data) {
        this.data = data;
    }

    public void setData(List<HalfFareDataBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public HalfFareDataBean getItem(int position) {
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

    /** Rebuilds the rows when a countdown to the start ends. */
    public void refreshReady() {
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
