/*
 * Shows a header above search results that lists the found goods in a two-column grid when the
 * search returns fewer than ten, and can reveal a reminder row. bindSearchResults stores the list
 * and sets visibility, then calls initRecyclerView, which installs a new grid layout manager on
 * each non-empty call but creates the adapter, spacing, click handling and touch interception only
 * the first time. Later calls only pass new data to that adapter. Tapping a grid item copies that
 * item's fields into an IntentGoodsDetailBean and opens the detail screen through
 * GoodsDetailLauncher.
 */
package com.talrodor.shoppingguide.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app762337.R;
import com.talrodor.shoppingguide.adapter.RecAdapterSearchHead;
import com.talrodor.shoppingguide.model.GoodsNormalBean;
import com.talrodor.shoppingguide.model.IntentGoodsDetailBean;
import com.talrodor.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.talrodor.shoppingguide.util.SpaceItemDecoration;
import com.talrodor.shoppingguide.util.navigation.GoodsDetailLauncher;

import java.util.List;

/**
 * 搜索商品列表头部：商品少于10个时显示该头部列表，10个及以上时隐藏
 */

public class HeaderVHSearchGoods extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * The application context only feeds the adapter; the Activity itself is used for the grid
     * layout manager and for launching the detail screen.
     */
    private Context mContext;
    private Activity mActivity;
    @Bind(R.id.recycler_header_search)
    RecyclerView mRecyclerViewHot;
    @Bind(R.id.scroll_header_search)
    ScrollView scroll_header_search;
    @Bind(R.id.linear_heard_sear_remind)
    LinearLayout linear_heard_sear_remind;


    private GridLayoutManager layoutManager;
    private SpaceItemDecoration itemDecoration;
    /**
     * Null until the first non-empty list arrives; after that it stays for the holder's lifetime
     * and tells initRecyclerView whether first-time setup has already run.
     */
    private RecAdapterSearchHead adapter;
    /**
     * Set by bindSearchResults before initRecyclerView reads it; null before the first bind.
     */
    private List<GoodsNormalBean> goodsList;

    public HeaderVHSearchGoods(View view, Activity activity){
        super(view);
        ButterKnife.bind(this, view);
        mContext = activity.getApplicationContext();
        mActivity = activity;
    }

    /**
     * RecyclerView初始化
     */
    private void initRecyclerView() {
        // An empty list sets up nothing, and only empties a grid that an earlier list filled.
        if (goodsList.size() > 0) {
            // Grid类型布局
            layoutManager = new GridLayoutManager(mActivity, 2);
            // A fresh two-column manager is set on every non-empty call, even when the adapter
            // already exists.
            mRecyclerViewHot.setLayoutManager(layoutManager);
            // Adapter实例化
            if (adapter != null) {
                // An existing adapter only gets new data. The item spacing, the click listener and
                // the touch listener are attached once, when the adapter is first created.
                adapter.setData(goodsList);
            } else {
                adapter = new RecAdapterSearchHead(mContext, goodsList);
                // 列表Item间隔
                itemDecoration = new SpaceItemDecoration(10014, 8);
                mRecyclerViewHot.addItemDecoration(itemDecoration);
                // 监听商品列表点击接口
                adapter.setOnItemClickListener(new RecAdapterSearchHead.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        IntentGoodsDetailBean intentGoodsDetailBean = new IntentGoodsDetailBean();
                        // Each field is read through adapter.getItem(position), so a tap reflects
                        // the list most recently given to setData, not the one the adapter was
                        // created with.
                        intentGoodsDetailBean.setId(adapter.getItem(position).getId());
                        intentGoodsDetailBean.setImage(adapter.getItem(position).getImage());
                        intentGoodsDetailBean.setFromType(20009);
                        intentGoodsDetailBean.setGoodsName(adapter.getItem(position).getTitle());
                        intentGoodsDetailBean.setPrice(adapter.getItem(position).getPrice());
                        intentGoodsDetailBean.setCoupon_value(adapter.getItem(position).getCoupon_value());
                        intentGoodsDetailBean.setSell_num(adapter.getItem(position).getSell_num());
                        GoodsDetailLauncher.launch(mActivity, intentGoodsDetailBean);
                    }

                });
                mRecyclerViewHot.setAdapter(adapter);
                // Called only in this first-creation branch, so the touch listener is added once
                // per holder and does not pile up on later binds.
                setupTouchInterception();
            }
        } else if (adapter != null) {
            adapter.setData(goodsList);
        }
    }

    /**
     * Both lists must be non-null, since their sizes are read directly. With 9 results the header
     * shows and the grid gets those 9; with 10 or more the whole scroll area is hidden and
     * initRecyclerView is skipped, so the grid keeps whatever data it last had. Only whether
     * searchRemindList has entries matters here; its contents are not read.
     */
    public void bindSearchResults(List<GoodsNormalBean> couponMoreBeanList, List<GoodsNormalBean> searchRemindList) {
        this.goodsList = couponMoreBeanList;
        if (couponMoreBeanList.size() >= 10) {
            scroll_header_search.setVisibility(View.GONE);
        } else {
            scroll_header_search.setVisibility(View.VISIBLE);
            initRecyclerView();
            if (searchRemindList.size() > 0) {
                linear_heard_sear_remind.setVisibility(View.VISIBLE);
            } else {
                linear_heard_sear_remind.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    /**
     * 嵌套滑动冲突解决
     */
    public void setupTouchInterception() {
        mRecyclerViewHot.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                // viewPager is a static field of IndexTodayNewsFragment and can be null, hence the
                // check before each use.
                if (IndexTodayNewsFragment.viewPager != null) {
                    // Asking the pager not to intercept on every event keeps drags inside the
                    // grid; returning false leaves the touch for the grid to handle itself.
                    IndexTodayNewsFragment.viewPager.requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {
                if (IndexTodayNewsFragment.viewPager != null) {
                }
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
                if (IndexTodayNewsFragment.viewPager != null) {
                }
            }
        });
    }
}
