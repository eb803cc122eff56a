/*
 * Shows search results: a header at position 0 built from the recommended goods and the results,
 * then one row per result, each shifted down by one. Nothing shows until setRecommend gives a
 * non-null list, even if results are present. The result list is kept as the caller passed it, so
 * later changes to it show after a notify.
 */
package com.talrodor.shoppingguide.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app762337.R;
import com.talrodor.shoppingguide.adapter.holder.GoodsListLinearVH;
import com.talrodor.shoppingguide.adapter.holder.HeaderVHSearchGoods;
import com.talrodor.shoppingguide.model.GoodsNormalBean;
import com.talrodor.shoppingguide.model.IntentGoodsDetailBean;
import com.talrodor.shoppingguide.util.navigation.GoodsDetailLauncher;

import java.util.List;

/**
 * Search results: the header (recommended goods), then a row per found goods.
 */
public class RecSearchResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Activity activity;
    private final List<GoodsNormalBean> goods;
    /**
     * Null until recommendations arrive; until then the adapter reports no rows.
     */
    private List<GoodsNormalBean> recommend;

    public RecSearchResultAdapter(Activity activity, List<GoodsNormalBean> goods) {
        this.activity = activity;
        this.goods = goods;
    }

    public void setRecommend(List<GoodsNormalBean> recommend) {
        this.recommend = recommend;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is the header; every later position is a result row.
        return position > 0 ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 0) {
            return new HeaderVHSearchGoods(inflater.inflate(R.layout.item_search_goods_header, parent, false), activity);
        }
        return new GoodsListLinearVH(inflater.inflate(R.layout.item_goods_list_linear, parent, false), activity);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position == 0) {
            // The header hides when given 10 or more goods, else shows them as its grid.
            ((HeaderVHSearchGoods) holder).bindSearchResults(goods.size() < 10 ? recommend : goods, recommend);
            return;
        }
        // Results are indexed past the header row.
        final GoodsNormalBean bean = goods.get(position - 1);
        ((GoodsListLinearVH) holder).bindGoods(bean);
        holder.itemView.setOnClickListener(v -> {
            IntentGoodsDetailBean detail = new IntentGoodsDetailBean();
            detail.setId(bean.getId());
            detail.setFromType(20008);
            GoodsDetailLauncher.launch(activity, detail);
        });
    }

    @Override
    public int getItemCount() {
        // Example: with recommendations set and 15 results there are 16 rows.
        return recommend == null ? 0 : goods.size() + 1;
    }
}
