/*
 * Renders a CommonDoubleElevenBean as one carousel page. createView inflates the page and caches
 * its ImageView. UpdateUI then loads the bean's image into that ImageView and forwards taps to an
 * OnDoubleElevenClickListener with the page index. The banner calls createView before UpdateUI for
 * each page view, which the cached ImageView depends on.
 */
package com.talrodor.shoppingguide.adapter.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.dataoke.shoppingguide.app762337.R;
import com.talrodor.shoppingguide.model.CommonDoubleElevenBean;
import com.talrodor.shoppingguide.util.picload.ImageLoader;

public class DoubleElevenBannerHolder implements Holder<CommonDoubleElevenBean> {
    private ImageView imageView;
    private View itemView;

    private OnDoubleElevenClickListener clickListener;

    @Override
    public View createView(Context context) {
        itemView = LayoutInflater.from(context).inflate(R.layout.item_banner_new_double_eleven, null);
        imageView = (ImageView) itemView.findViewById(R.id.img_new_double_eleven_banner);
        return itemView;
    }

    @Override
    public void UpdateUI(Context context, final int position, CommonDoubleElevenBean data) {
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onItemClick(v,position);
            }
        });
        ImageLoader.loadImage(context, data.getImage(), imageView);
    }

    public void setOnItemClickListener(OnDoubleElevenClickListener clickListener){
        this.clickListener = clickListener;
    }

    public interface OnDoubleElevenClickListener {
        void onItemClick(View view, int position);
    }
}
