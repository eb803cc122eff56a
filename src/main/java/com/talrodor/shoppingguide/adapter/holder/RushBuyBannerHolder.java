/*
 * Turns each RushBuyBannerBean into one ConvenientBanner page. createView inflates the page and
 * stores its ImageView. UpdateUI loads the bean's URL into that ImageView and reports taps, with
 * the page position, to an OnRushBuyClickListener. UpdateUI assumes createView has already filled
 * the stored field.
 */
package com.talrodor.shoppingguide.adapter.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.dataoke.shoppingguide.app762337.R;
import com.talrodor.shoppingguide.model.RushBuyBannerBean;
import com.talrodor.shoppingguide.util.picload.ImageLoader;

public class RushBuyBannerHolder implements Holder<RushBuyBannerBean> {
    private ImageView imageView;
    private View itemView;

    private OnRushBuyClickListener clickListener;

    @Override
    public View createView(Context context) {
        itemView = LayoutInflater.from(context).inflate(R.layout.item_banner_ddq, null);
        imageView = (ImageView) itemView.findViewById(R.id.img_ddq_banner);
        return itemView;
    }

    @Override
    public void UpdateUI(Context context, final int position, RushBuyBannerBean data) {
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onItemClick(v,position);
            }
        });
        ImageLoader.loadImage(context, data.getUrl(), imageView);
    }

    public void setOnItemClickListener(OnRushBuyClickListener clickListener){
        this.clickListener = clickListener;
    }

    public interface OnRushBuyClickListener {
        void onItemClick(View view, int position);
    }
}
