/*
 * Shows a list of upcoming half-price items, each with a live countdown to its start. loadData
 * fetches the items on an IO thread and delivers them on the main thread. There formatToShortData
 * turns each item's start time and server time into a remaining time, hands the list to the
 * adapter and starts one CountDownTimer per row. The lists, adapter, timers, views and scroll
 * offset are static, so every instance and the static reload share them, and only the adapter last
 * made in initView gets updates. The scroll listener switches the parent's pull-to-refresh on and
 * off as the list moves.
 */
package com.talrodor.shoppingguide.ui.fragment.every;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app762337.R;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import com.talrodor.shoppingguide.adapter.RecHalfFareReadyListAdapter1120;
import com.talrodor.shoppingguide.model.HalfFareDataBean;
import com.talrodor.shoppingguide.model.response.ResponseHalfFare;
import com.talrodor.shoppingguide.network.ApiClient;
import com.talrodor.shoppingguide.network.ParamUtils;
import com.talrodor.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.talrodor.shoppingguide.ui.widget.BetterRecyclerView;
import android.os.CountDownTimer;
import com.talrodor.shoppingguide.util.SpaceItemDecoration;
import com.talrodor.shoppingguide.util.common.DensityUtil;
import com.talrodor.shoppingguide.util.log.LogUtil;
import com.talrodor.shoppingguide.util.time.TimeUtil;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 半价商品倒计时列表
 */

public final class EveryRushListReadyFragment1120 extends BaseChildFragment
        implements com.bigkoo.convenientbanner.listener.OnItemClickListener {

    static BetterRecyclerView recyclerView;
    static LinearLayout floatToTopLayout;
    private static RecHalfFareReadyListAdapter1120 adapter;
    private static List<HalfFareDataBean> goodsList = new ArrayList<>();
    private static List<HalfFareDataBean> shortGoodsList = new ArrayList<>();
    /**
     * Holds every timer started by formatToShortData, so the next load and onDestroyView can
     * cancel them.
     */
    static List<CountDownTimer> countDownTimers = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    /**
     * Sum of vertical scroll deltas since the last load; loadData sets it back to zero.
     */
    private static long scrollOffset = 0;
    protected static View contentView;//内容页

    /**
     * 重新刷新数据
     */
    public static void reload() { //重加载
        // Static, so it needs no instance: it requests a layout of the shared content view, then
        // refetches.
        relayout();
        loadData();
    }

    /**
     * 重新布局页面
     */
    private void relayoutContent() {
        if (getView() != null) {
            getView().requestLayout();
        }
    }

    /**
     * 获取半价数据
     * 服务器时间：当前服务器时间戳
     * 倒计时：开始时间戳-当前服务器时间戳
     */
    private static void loadData() {
        scrollOffset = 0;
        // Old timers are stopped before new data arrives; otherwise their ticks would write into
        // the new goodsList by their old index. An empty timer list is left as it is.
        if (countDownTimers.size() > 0) {
            for (CountDownTimer timer : countDownTimers) {
                timer.cancel();
            }
            countDownTimers = new ArrayList<>();
        }//取消定时器

        // Each parameter is encoded with ParamUtils, and the whole map is signed with the activity
        // before the request is sent.
        Map<String, Object> params = new HashMap<>();
        params.put("r", ParamUtils.encode("ddq/every"));
        params.put("rob", ParamUtils.encode("2"));
        params.put("type", ParamUtils.encode("1"));

        ApiClient.getService("http://mapi.shop.example/").getHalfFareList(ParamUtils.signParams(params, activity))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ResponseHalfFare>() {
            @Override
            public void call(ResponseHalfFare responseHalfFare) {
                // A null response leaves the spinner running and the list unchanged. Any other
                // response stops the spinner, but only status 0 replaces the data.
                if (responseHalfFare != null) {
                    EveryRushFragment.swipeLayout.setRefreshing(false);
                    if (responseHalfFare.getStatus() == 0) {
                        goodsList = responseHalfFare.getData();
                        formatToShortData(goodsList);//转化成倒计时时间戳并启动
                    }
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // A failure only stops the spinner and prints the trace. The old rows stay on
                // screen, but their timers were already canceled above, so they no longer tick.
                EveryRushFragment.swipeLayout.setRefreshing(false);
                throwable.printStackTrace();
            }
        });
    }

    /**
     * 创建单个倒计时器
     */
    private static CountDownTimer createCountDown(HalfFareDataBean one, final int pos) {
        // Count time is held in seconds, while CountDownTimer works in milliseconds: a count of 90
        // becomes 90000 ms. A count of zero or less (a start time already past) makes the timer
        // finish right after start.
        long time = one.getCountTime() * 1000;
        final CountDownTimer countDownTimer = new CountDownTimer(time, 10) {
            @Override
            public void onTick(long remainingTime) {//更新剩余秒数
                // goodsList and shortGoodsList hold the same bean objects in the same order, so
                // pos addresses this timer's row. A tick with 45500 ms left stores 45, and each
                // timer redraws the whole list about every 10 ms.
                goodsList.get(pos).setCountTime(remainingTime / 1000);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFinish() {
                //刷新
                adapter.notifyItemChanged(pos);
                adapter.refreshReady();
            }
        };
        countDownTimer.start();
        return countDownTimer;
    }

    /**
     * 页面重布局标记
     */
    public static void relayout() {
        if (contentView != null) {
            // Does nothing until onCreateView or onViewCreated has stored contentView.
            EveryRushListReadyFragment1120.contentView.requestLayout();
        }
    }

    /**
     * 获取Fragment实例
     */
    public static EveryRushListReadyFragment1120 newInstance(String type) {

        Bundle args = new Bundle();
        args.putString("typeString", type);
        EveryRushListReadyFragment1120 fragment = new EveryRushListReadyFragment1120();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        if (isPrepared) {

        }
    }


    @Override
    public void refreshData() {
        loadData();
    }

    @Override
    protected void onLazyLoad() {
        // Empty body: isInitialized is still set in initView, but nothing runs here. Loading
        // starts straight from initView instead.
        if (isVisible && !isInitialized) {

        }
    }

    /**
     * 配合initView()的fragment加载
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View onCreateView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, onCreateView);
        EveryRushListReadyFragment1120.contentView = this.getView();
        return onCreateView;
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The recycler and the to-top layout go into static fields, so initView and the static
        // loaders reach the views of the instance inflated last.
        rootView = inflater.inflate(R.layout.fragment_every_rush_ready_goods_list, container, false);
        recyclerView = (BetterRecyclerView) rootView.findViewById(R.id.recycler_every_rush_ready);
        floatToTopLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_rush_to_top);
    }

    @Override
    protected void initView() {
        recyclerView.setHasFixedSize(true);//设置固定大小

        layoutManager = new LinearLayoutManager(activity,
                LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.addItemDecoration(new SpaceItemDecoration(10010, 8));//设置边距

        // The adapter starts on the shared list, which is empty on first use. It must be assigned
        // before loadData, because formatToShortData calls adapter.setData when the response
        // arrives.
        adapter = new RecHalfFareReadyListAdapter1120(getActivity(), shortGoodsList);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new ScrollListener());//list设置滚动监听
        isInitialized = true;//标识fragment完成实例化
        onLazyLoad();
        EveryRushFragment.swipeLayout.setDebug(true);
        // EveryRushFragment.swipeLayout must already exist here and in loadData's callbacks, which
        // use it without a null check.
        loadData();//首先加载数据
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        relayoutContent();//重新布局内容
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Assigned again here, once getView() returns the created root, so relayout has a view to
        // act on.
        EveryRushListReadyFragment1120.contentView = this.getView();
    }

    /**
     * 滑动监听器
     */
    class ScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            relayoutContent();//重新布局内容

            // Stays at -100 when cutLine is absent, which falls into the disabling branch below.
            int top = -100;

            if (EveryRushFragment.cutLine != null) {
                int[] location = new int[2];
                EveryRushFragment.cutLine.getLocationOnScreen(location);
                int y = location[1];
                // The cut line's screen y is converted from pixels to dp before it is compared
                // with the 200 and 210 limits.
                top = DensityUtil.px2dp(activity.getApplicationContext(), y);
            }
            int first = layoutManager.findFirstVisibleItemPosition();
            LogUtil.log("RecyclerViewListener_onScrollStateChanged--top-->" + top);
            LogUtil.log("RecyclerViewListener_onScrollStateChanged--first-->" + first);
            // Worked cases: top 150, or any first row other than 0, turns refresh off. Top 250
            // with first row 0 turns it on. Top 205 with first row 0 matches neither branch and
            // keeps the previous setting. Both branches stop any running refresh animation.
            if ((top <= 200) || (first != 0)) {//不可刷新
                EveryRushFragment.swipeLayout.setRefreshEnabled(false);
                EveryRushFragment.swipeLayout.setRefreshing(false);

            }
            if (top >= 210 && first == 0) {//top不小于210且列表在第一项时才可下拉刷新
                EveryRushFragment.swipeLayout.setRefreshEnabled(true);//可刷新
                EveryRushFragment.swipeLayout.setRefreshing(false);
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Upward scrolls give a negative dy, so the sum tracks the net offset since the last
            // reset.
            scrollOffset = scrollOffset + dy;
            hideFloatButton(scrollOffset);
        }
    }

    /**
     * 隐藏返回顶部按钮
     */
    private void hideFloatButton(long scrollOffset) {
        if (floatToTopLayout != null) {
            floatToTopLayout.setVisibility(View.GONE);//隐藏底层
        }
    }

    /**
     * 计算倒计时并启动倒计时器
     *
     * @param mergeData 接口返回的数据
     */
    private static void formatToShortData(List<HalfFareDataBean> mergeData) {
        List<HalfFareDataBean> temp = new ArrayList<>();
        for (HalfFareDataBean one : mergeData) {
            // Remaining time is the start time converted by TimeUtil minus that item's server
            // time. For example, a start of 1000 and a server time of 940 gives 60, which
            // createCountDown runs as 60000 ms.
            long start_time = TimeUtil.toTimestamp(one.getStart_time());
            long servers_time = one.getServer_time();
            long count_time = start_time - servers_time;
            LogUtil.log("EveryRushListReadyFragment1120_formatToShortData-Start_time--->" + one.getStart_time());
            LogUtil.log("EveryRushListReadyFragment1120_formatToShortData-countTime--->" + count_time);
            one.setCountTime(count_time);//赋值倒计时
            temp.add(one);
        }
        // A new list replaces the shared one; its beans are the same objects as those in
        // goodsList.
        shortGoodsList = temp;
        adapter.setData(shortGoodsList);//配置数据

        // One timer per row, tied to the row's index; an empty response starts none.
        for (int i = 0; i < shortGoodsList.size(); i++) {//启动倒计时并对应列表索引
            countDownTimers.add(createCountDown(shortGoodsList.get(i), i));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Stops every tick so that no timer calls the adapter after the view is gone. The timer
        // list is not cleared here; the next load cancels those timers again and replaces the
        // list.
        for (CountDownTimer timer : countDownTimers) {
            timer.cancel();
        }
    }
}
