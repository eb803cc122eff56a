/*
 * Shows a rush-buy banner at the top of a list, built from a list of RushBuyBannerBean. The
 * constructor finds the ConvenientBanner by its ID, and bindBanners sets looping and the page
 * indicator from the number of banners, then hands the list to the banner with a creator that
 * makes a new RushBuyBannerHolder each time it is asked.
 */
package com.talrodor.shoppingguide.adapter.holder;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.dataoke.shoppingguide.app762337.R;
import com.talrodor.shoppingguide.model.RushBuyBannerBean;

import java.util.List;

public final class RushBuyHeaderVH extends RecyclerView.ViewHolder{
    private ConvenientBanner banner;
    private List<RushBuyBannerBean> banners;

    public RushBuyHeaderVH(View view, Activity activity){
        super(view);
        ButterKnife.bind(this, view);
        // The banner comes from a direct findViewById lookup rather than a bound field, and is
        // cast straight to ConvenientBanner.
        banner = (ConvenientBanner) view.findViewById(R.id.item_rush_buy_header_banner);
    }

    /**
     * An empty list leaves the banner as it was. One banner turns looping off and sets no
     * indicator here; two or more turn looping on and center the two-drawable page indicator.
     */
    public void bindBanners(List<RushBuyBannerBean> banners) {
        this.banners = banners;
        if (this.banners.size() > 0) {
            if (this.banners.size() > 1) {
                banner.setCanLoop(true);
                banner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                        .setPageIndicator(new int[]{R.drawable.shape_oval_radius_ad_normal, R.drawable.shape_oval_radius_ad_selected});
            } else {
                banner.setCanLoop(false);

            }
            banner.setPages(new CBViewHolderCreator() {
                @Override
                public Object createHolder() {
                    return createBannerHolder();
                }

                public RushBuyBannerHolder createBannerHolder() {
                    RushBuyBannerHolder rushBuyBannerHolder = new RushBuyBannerHolder();
                    rushBuyBannerHolder.setOnItemClickListener(new RushBuyBannerHolder.OnRushBuyClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {

                        }

                    });
                    return rushBuyBannerHolder;
                }
            }, this.banners);
        }
    }

}
