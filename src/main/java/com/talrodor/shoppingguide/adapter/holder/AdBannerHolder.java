/*
 * Shows one advertising record as a page of a ConvenientBanner carousel. createView inflates the
 * page layout and keeps its image view. UpdateUI then loads the record's image URL into that view
 * and sends taps to the registered listener along with the page position. createView has to run
 * first, because UpdateUI writes to the view it stores.
 */
package com.talrodor.shoppingguide.adapter.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.dataoke.shoppingguide.app762337.R;
import com.talrodor.shoppingguide.model.db.Ad_Popularize_Data;
import com.talrodor.shoppingguide.util.picload.ImageLoader;

public class AdBannerHolder implements Holder<Ad_Popularize_Data> {
    private ImageView imageView;
    private View itemView;

    private OnAdClickListener clickListener;

    @Override
    public View createView(Context context) {
        itemView = LayoutInflater.from(context).inflate(R.layout.item_banner_new_ad, null);
        imageView = (ImageView) itemView.findViewById(R.id.img_new_ad_banner);
        return itemView;
    }

    @Override
    public void UpdateUI(Context context, final int position, Ad_Popularize_Data data) {
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onItemClick(v,position);
            }
        });
        ImageLoader.loadImage(context, data.getImg_url(), imageView);
    }

    public void setOnItemClickListener(OnAdClickListener clickListener){
        this.clickListener = clickListener;
    }

    public interface OnAdClickListener {
        void onItemClick(View view, int position);
    }
}
