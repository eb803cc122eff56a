/*
 * A carousel page whose data is a plain image URL string. createView inflates the page and keeps
 * its ImageView. UpdateUI passes the string straight to the image loader and forwards taps, with
 * the page position, to an OnXbtjClickListener. XbtjHeaderVH is the class that creates these
 * holders.
 */
package com.talrodor.shoppingguide.adapter.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.dataoke.shoppingguide.app762337.R;
import com.talrodor.shoppingguide.util.picload.ImageLoader;

/**
 * 轮播图条目
 */
public class XbtjBannerHolder implements Holder<String> {
    private ImageView imageView;
    private View itemView;

    private OnXbtjClickListener clickListener;

    @Override
    public View createView(Context context) {
        itemView = LayoutInflater.from(context).inflate(R.layout.item_banner_xbtj, null);
        imageView = (ImageView) itemView.findViewById(R.id.img_banner_xbtj);
        return itemView;
    }

    @Override
    public void UpdateUI(Context context, final int position, String data) {
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onItemClick(v,position);
            }
        });
        ImageLoader.loadImage(context, data, imageView);
    }

    public void setOnItemClickListener(OnXbtjClickListener clickListener){
        this.clickListener = clickListener;
    }

    public interface OnXbtjClickListener {
        void onItemClick(View view, int position);
    }
}
