/*
 * Lists coming half-price goods using the rushing adapter's RowVH on the ready layout, with texts
 * for a start countdown and a started state. Rows have no click handling and no stable ids.
 */
package com.talrodor.shoppingguide.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app762337.R;
import com.talrodor.shoppingguide.model.HalfFareDataBean;

import java.util.List;

/**
 * Half price: the coming goods, each with its countdown to the start.
 */
public class RecHalfFareReadyListAdapter1120 extends RecyclerView.Adapter<RecHalfFareIngListAdapter1120.RowVH> {

    private List<HalfFareDataBean> data;

    public RecHalfFareReadyListAdapter1120(Context context, List<HalfFareDataBean> data) {
        this.data = data;
    }

    public void setData(List<HalfFareDataBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public RecHalfFareIngListAdapter1120.RowVH onCreateViewHolder(ViewGroup parent, int viewType) {
        // The ready layout must carry the same half_* ids that RowVH looks up.
        return new RecHalfFareIngListAdapter1120.RowVH(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_half_fare_ready, parent, false));
    }

    @Override
    public void onBindViewHolder(RecHalfFareIngListAdapter1120.RowVH holder, int position) {
        HalfFareDataBean item = data.get(position);
        // Above zero seconds the row shows half_start_in with the countdown; otherwise it shows
        // half_started.
        holder.bind(item.getImage(), item.getTitle(), item.getPrice(), item.getOriginal_price(),
                item.getCountTime(), R.string.half_start_in, R.string.half_started);
    }

    @Override
    public int getItemCount() {
        // The list must not be null.
        return data.size();
    }

    /** Rebuilds the rows when a countdown to the start ends. */
    public void refreshReady() {
        notifyDataSetChanged();
    }
}
