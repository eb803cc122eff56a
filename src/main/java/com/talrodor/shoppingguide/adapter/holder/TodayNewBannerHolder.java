/*
 * Displays each TodayNewBannerBean as a page in a ConvenientBanner. createView inflates the page
 * layout and caches its ImageView. UpdateUI loads the bean's image into that ImageView and
 * attaches a click handler that passes the page position to an OnTodayNewClickListener. UpdateUI
 * depends on the ImageView that createView caches.
 */
package com.talrodor.shoppingguide.adapter.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.dataoke.shoppingguide.app762337.R;
import com.talrodor.shoppingguide.model.TodayNewBannerBean;
import com.talrodor.shoppingguide.util.picload.ImageLoader;

/**
 * 轮播图条目
 */
public class TodayNewBannerHolder implements Holder<TodayNewBannerBean> {
    private ImageView imageView;
    private View itemView;

    private OnTodayNewClickListener clickListener;

    @Override
    public View createView(Context context) {
        itemView = LayoutInflater.from(context).inflate(R.layout.item_banner_new, null);
        imageView = (ImageView) itemView.findViewById(R.id.img_new_banner);
        return itemView;
    }

    @Override
    public void UpdateUI(Context context, final int position, TodayNewBannerBean data) {
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onItemClick(v,position);
            }
        });
        ImageLoader.loadImage(context, data.getImage(), imageView);
    }

    public void setOnItemClickListener(OnTodayNewClickListener clickListener){
        this.clickListener = clickListener;
    }

    public interface OnTodayNewClickListener {
        void onItemClick(View view, int position);
    }
}
