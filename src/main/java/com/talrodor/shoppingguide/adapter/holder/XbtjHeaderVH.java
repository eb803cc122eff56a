/*
 * Header row for a product list that hosts an image carousel. The constructor finds the
 * ConvenientBanner and stores it in a static field. setImageUrls then configures looping and page
 * indicators according to how many URLs there are, and hands the list to XbtjBannerHolder pages.
 */
package com.talrodor.shoppingguide.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.dataoke.shoppingguide.app762337.R;

import java.util.List;

/**
 * 商品列表头部
 */
public class XbtjHeaderVH extends RecyclerView.ViewHolder {

  private Activity activity;
  private Context context;

  private List<String> imageUrls;

  /**
   * The field is static, so the banner from the most recently constructed header is the one every
   * instance, and outside code, sees.
   */
  public static ConvenientBanner banner;

  public XbtjHeaderVH(View view, Activity activity) {
    super(view);
    ButterKnife.bind(this, view);
    banner = (ConvenientBanner) view.findViewById(R.id.banner_header_xbtj);
    this.activity = activity;
    this.context = this.activity.getApplicationContext();
  }

  public void setImageUrls(List<String> data) {
    this.imageUrls = data;
    // An empty list leaves the banner untouched. With three URLs, looping is turned on and the
    // indicator dots are centred. With one URL, looping is off and this call sets no indicator.
    if (imageUrls.size() > 0) {
      if (imageUrls.size() > 1) {
        banner.setCanLoop(true);
        banner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
            .setPageIndicator(new int[]{R.drawable.shape_oval_radius_ad_normal, R.drawable.shape_oval_radius_ad_selected});
      } else {
        banner.setCanLoop(false);
      }
      // The creator builds a new XbtjBannerHolder, and ConvenientBanner calls createView and
      // UpdateUI on it with each URL in imageUrls.
      banner.setPages(new CBViewHolderCreator<XbtjBannerHolder>() {
        @Override
        public XbtjBannerHolder createHolder() {
          XbtjBannerHolder holder = new XbtjBannerHolder();
          holder.setOnItemClickListener(new XbtjBannerHolder.OnXbtjClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }
          });
          return holder;
        }
      }, imageUrls);
    }
  }
}
