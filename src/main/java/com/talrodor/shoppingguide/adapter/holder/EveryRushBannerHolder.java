/*
 * Builds the carousel pages for EveryRushBannerBean items. createView inflates the page layout and
 * holds on to its ImageView. UpdateUI fills that ImageView from the bean's URL and routes clicks
 * to an OnEveryRushClickListener with the item's position. The two methods share the stored
 * ImageView, so UpdateUI relies on createView having run on the same holder.
 */
package com.talrodor.shoppingguide.adapter.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.dataoke.shoppingguide.app762337.R;
import com.talrodor.shoppingguide.model.EveryRushBannerBean;
import com.talrodor.shoppingguide.util.picload.ImageLoader;

/**
 * 轮播图条目
 */
public class EveryRushBannerHolder implements Holder<EveryRushBannerBean> {
    private ImageView imageView;
    private View itemView;

    private OnEveryRushClickListener clickListener;

    @Override
    public View createView(Context context) {
        itemView = LayoutInflater.from(context).inflate(R.layout.item_banner_every_rush, null);
        imageView = (ImageView) itemView.findViewById(R.id.img_every_rush_banner);
        return itemView;
    }

    @Override
    public void UpdateUI(Context context, final int position, EveryRushBannerBean data) {
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onItemClick(v,position);
            }
        });
        ImageLoader.loadImage(context, data.getUrl(), imageView);
    }

    public void setOnItemClickListener(OnEveryRushClickListener clickListener){
        this.clickListener = clickListener;
    }

    public interface OnEveryRushClickListener {
        void onItemClick(View view, int position);
    }
}
