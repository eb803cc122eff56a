/*
 * Lists goods that are rushing now. Each row is bound through RowVH.bind with its countdown and
 * the texts for a running and an ended rush. Callers refresh the rows each tick and through
 * refreshRushing. The ready adapter reuses RowVH, so both row layouts must carry the same half_*
 * view ids.
 */
package com.talrodor.shoppingguide.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app762337.R;
import com.talrodor.shoppingguide.model.EveryRushGoodsBean;
import com.talrodor.shoppingguide.util.format.PriceFormatter;
import com.talrodor.shoppingguide.util.picload.ImageLoader;
import com.talrodor.shoppingguide.util.time.TimeUtil;

import java.util.List;

/**
 * Half price: the rushing goods, each with its countdown to the rush's end.
 */
public class RecHalfFareIngListAdapter1120 extends RecyclerView.Adapter<RecHalfFareIngListAdapter1120.RowVH> {

    private List<EveryRushGoodsBean> data;
    private OnItemClickListener onItemClickListener;

    public RecHalfFareIngListAdapter1120(android.app.Fragment fragment, Context context, List<EveryRushGoodsBean> data) {
        this.data = data;
        // Stable ids must be set before the adapter is attached for getItemId to take effect.
        setHasStableIds(true);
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
    public RowVH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RowVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_half_fare_ing, parent, false));
    }

    @Override
    public void onBindViewHolder(final RowVH holder, int position) {
        EveryRushGoodsBean item = data.get(position);
        // getCountTime is in seconds: above zero it shows half_end_in with the countdown,
        // otherwise half_ended.
        holder.bind(item.getImage(), item.getTitle(), item.getPrice(), item.getOriginal_price(),
                item.getCountTime(), R.string.half_end_in, R.string.half_ended);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is optional, and the position is read when the tap happens.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(view, holder.getLayoutPosition());
                }
            }
        });
    }

    /** Rows keep their views through each tick's refresh, so a finger on a row is not cancelled. */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        // The list must not be null.
        return data.size();
    }

    /** Rebuilds the rows when a rush ends. */
    public void refreshRushing() {
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /** A half-price row (the coming list's row has the same ids). */
    static class RowVH extends RecyclerView.ViewHolder {
        private final ImageView pic;
        private final TextView title, price, original, count;
        /**
         * The picture URL last loaded into this holder. A rebind with the same URL skips the load;
         * a reused holder with a new URL loads again.
         */
        private String image;

        RowVH(View view) {
            super(view);
            pic = (ImageView) view.findViewById(R.id.half_iv_pic);
            title = (TextView) view.findViewById(R.id.half_tv_title);
            price = (TextView) view.findViewById(R.id.half_tv_price);
            original = (TextView) view.findViewById(R.id.half_tv_original);
            count = (TextView) view.findViewById(R.id.half_tv_count);
        }

        /** Countdowns rebind every tick: the picture loads only when it changes. */
        void bind(String imageUrl, String name, String nowPrice, String oldPrice, long seconds, int runningText, int doneText) {
            Context c = itemView.getContext();
            // TextUtils.equals also compares nulls, so the first bind of a non-null URL always
            // loads.
            if (!TextUtils.equals(imageUrl, image)) {
                image = imageUrl;
                ImageLoader.loadImage(c, imageUrl, pic);
            }
            title.setText(name);
            // Both prices go through PriceFormatter into the half-price string resources.
            price.setText(c.getString(R.string.half_price, PriceFormatter.format(nowPrice)));
            original.setText(c.getString(R.string.half_original_price, PriceFormatter.format(oldPrice)));
            // Example: 90 seconds shows runningText with formatCountdown(90); 0 or less shows
            // doneText.
            count.setText(seconds > 0 ? c.getString(runningText, TimeUtil.formatCountdown(seconds)) : c.getString(doneText));
        }
    }
}
