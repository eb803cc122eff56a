/*
 * Shows the in-progress timed-sale goods, each with a live countdown. initView sets up the
 * RecyclerView and calls loadGoods, which cancels old timers, fetches the list off the main thread
 * and passes a successful result to showGoods. showGoods computes each item's remaining seconds,
 * fills the adapter, starts one CountDownTimer per item and wires taps to openGoodsDetail. The
 * parent's static swipe layout, divider and pager are used to stop the refresh animation, to
 * enable or disable pulling while scrolling, and to jump to the upcoming tab when the list is
 * empty. initData, called by the parent on refresh, rebuilds the adapter and reloads.
 */
package com.talrodor.shoppingguide.ui.fragment.every;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app762337.R;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import com.talrodor.shoppingguide.adapter.RecHalfFareIngListAdapter1120;
import com.talrodor.shoppingguide.network.ApiClient;
import com.talrodor.shoppingguide.network.ParamUtils;
import com.talrodor.shoppingguide.model.EveryRushGoodsBean;
import com.talrodor.shoppingguide.model.response.ResponseEveryRush;
import com.talrodor.shoppingguide.model.response.ResponseEveryRushIntentData;
import com.talrodor.shoppingguide.ui.fragment.base.BaseChildFragment;
import android.os.CountDownTimer;
import com.talrodor.shoppingguide.util.SpaceItemDecoration;
import com.talrodor.shoppingguide.util.time.TimeUtil;
import com.talrodor.shoppingguide.util.common.DensityUtil;
import com.talrodor.shoppingguide.util.log.LogUtil;
import com.talrodor.shoppingguide.util.helper.CommonHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 正在抢列表
 */

public final class EveryRushListIngFragment1120 extends BaseChildFragment {

	@Bind(R.id.swipe_target)
	RecyclerView recyclerGoodsList;
	private LinearLayoutManager layoutManager;
	private RecHalfFareIngListAdapter1120 goodsAdapter;
	/**
	 * Static root view shared by all instances; it is still null after onCreateView and gets a
	 * real view in onActivityCreated.
	 */
	protected static View fragmentView;
	/**
	 * Raw server data; goodsList holds the processed items the adapter shows and the timers index
	 * into.
	 */
	private List<EveryRushGoodsBean> rushingGoods = new ArrayList<>();
	private List<EveryRushGoodsBean> goodsList = new ArrayList<>();
	/**
	 * One timer per shown item, cancelled by loadGoods before each reload and by onDestroyView.
	 */
	List<CountDownTimer> countDownTimers = new ArrayList<>();

	/**
	 * 加载商品列表
	 */
	private void loadGoods() {
		// Old timers are cancelled first so they stop writing into positions of a list about to be
		// replaced, and a fresh list is created instead of clearing the old one.
		if (countDownTimers.size() > 0){
			for (CountDownTimer c:countDownTimers
					) {
				c.cancel();
			}
			countDownTimers = new ArrayList<>();
		}
		Map<String, Object> params = new HashMap<>();
		// Each value is encoded, then the whole map is signed with the activity before the
		// request.
		params.put("r", ParamUtils.encode("ddq/every"));
		params.put("rob", ParamUtils.encode("1"));
		params.put("type", ParamUtils.encode("1"));

		// The request runs on the IO scheduler and both callbacks run on the main thread, so they
		// can touch views.
		ApiClient.getService("http://api.shopguide.example/").getEveryRush(ParamUtils.signParams(params, activity))
				.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Action1<ResponseEveryRush>() {
					@Override
					public void call(ResponseEveryRush responseEveryRush) {
						// 加载完成停止刷新动画
						EveryRushFragment.swipeLayout.setRefreshing(false);
						// On a null or non-zero status the displayed list stays as it was,
						// although its timers were already cancelled above.
						if (responseEveryRush != null && responseEveryRush.getStatus() == 0) {
							rushingGoods = responseEveryRush.getData();
							showGoods(rushingGoods);
						}
					}
				}, new Action1<Throwable>() {
					@Override
					public void call(Throwable throwable) {
						// 加载完成停止刷新动画
						EveryRushFragment.swipeLayout.setRefreshing(false);
						throwable.printStackTrace();
					}
				});
	}

	private CountDownTimer createCountDown(EveryRushGoodsBean everyRushGoodsBean, final int position) {
		// countTime is in seconds, so 2600 becomes a 2,600,000 ms timer.
		long countDownMS = everyRushGoodsBean.getCountTime() * 1000L;
		// Ticks every 10 ms; each tick stores the remaining whole seconds (2,599,995 ms becomes
		// 2599) and redraws the whole adapter.
		CountDownTimer countDown = new CountDownTimer(countDownMS, 10) {
			@Override
			public void onFinish() {
				goodsAdapter.refreshRushing();
			}

			@Override
			public void onTick(long millisUntilFinished) {
				// The position is fixed when the timer is made, so this assumes goodsList is still
				// the list the timer was created for.
				goodsList.get(position).setCountTime(millisUntilFinished / 1000);
				refreshList(true);
				goodsAdapter.notifyDataSetChanged();
			}
		};
		countDown.start();
		return countDown;
	}

	private void onPageSelected(int position) {
	}

	/**
	 * 将数据放到视图中
	 *
	 * @param goods 商品列表
	 */
	private void showGoods(List<EveryRushGoodsBean> goods) {

		List<EveryRushGoodsBean> list = new ArrayList<>();
		for (EveryRushGoodsBean everyRushGoodsBean : goods) {
			// Takes the characters from 8 before the end to 3 before the end: for "x 10:00:00"
			// (length 10) that is substring(2, 7), giving "10:00". A start_time shorter than 8
			// characters makes substring throw.
			everyRushGoodsBean.setRushRoundTag(everyRushGoodsBean.getStart_time()
					.substring(everyRushGoodsBean.getStart_time().length() - 8, everyRushGoodsBean.getStart_time().length() - 3));
			// 解析开始时间
			long startTime = TimeUtil.parseStartTime(everyRushGoodsBean.getStart_time());
			LogUtil.log("EveryRushListIngFragment1120_formatToShortData---Start_time->" + everyRushGoodsBean.getStart_time());
			LogUtil.log("EveryRushListIngFragment1120_formatToShortData---qiang_sort->" + everyRushGoodsBean.getQiang_sort());
			// 解析抢购距离开始的时间
			long countTime = TimeUtil.parseQiangSort(everyRushGoodsBean.getQiang_sort());
			// 设置标签
			everyRushGoodsBean.setCountTag(10000002);
			// 抢购剩余时间=抢购时间+抢购距开始时间-当前服务器时间
			countTime = startTime + countTime - everyRushGoodsBean.getServer_time();
			LogUtil.log("EveryRushListIngFragment1120_formatToShortData--countTime-->" + countTime);
			// Example: start 1000, qiang_sort offset 3600, server time 2000 gives 1000 + 3600 -
			// 2000 = 2600 seconds left.
			everyRushGoodsBean.setCountTime(countTime);

			list.add(everyRushGoodsBean);
		}
		// Replaces the reference; the adapter receives the new list through setData just below.
		goodsList = list;

		// An empty result leaves the adapter's data unchanged and switches the parent to the
		// upcoming tab, page 1.
		if (goodsList.size() > 0) goodsAdapter.setData(goodsList);
		else EveryRushFragment.setPage(1);
		// The loop index becomes the timer's fixed position in goodsList.
		for (int i = 0; i < goodsList.size(); i++) {
			countDownTimers.add(createCountDown(goodsList.get(i), i));
		}

		// 点击查看商品详情
		goodsAdapter.setOnItemClickListener(new RecHalfFareIngListAdapter1120.OnItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				// The id comes from the adapter's item at the tapped position, not from goodsList.
				openGoodsDetail(goodsAdapter.getItem(position).getId());
			}
		});
	}

	/**
	 * 刷新商品列表
	 *
	 * @param fit 适配
	 */
	private void refreshList(boolean fit) {
		// Every call in this class passes true, which requests a new layout; false only
		// invalidates the view for redrawing.
		if (fit) {
			// Skips the relayout when the fragment currently has no view.
			if (getView() != null) {
				LogUtil.log("EveryRushListIngFragment1120_getRequest--isLayoutRequested-->" + getView().isLayoutRequested());
				getView().requestLayout();
			}
		} else {
			getView().invalidate();
		}
	}

	public static EveryRushListIngFragment1120 newInstance(String tag) {
		EveryRushListIngFragment1120 fragment = new EveryRushListIngFragment1120();
		Bundle args = new Bundle();
		args.putString("typeString", tag);
		fragment.setArguments(args);
		return fragment;
	}

	private void openGoodsDetail(String goodsId) {
		Map map = new HashMap();
		map.put("r", ParamUtils.encode("ddq/miu"));
		// Concatenating with "" turns a null id into the text "null" instead of throwing.
		map.put("id", ParamUtils.encode(goodsId + ""));
		ApiClient.getService("http://api.shopguide.example/").getRushIntent(ParamUtils.signParams(map, getContext()))
				.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ResponseEveryRushIntentData>() {
			@Override
			public void call(ResponseEveryRushIntentData responseRushIntent) {
				// Only status 0 with a response opens the returned url; errors are only printed.
				if (responseRushIntent != null && responseRushIntent.getStatus() == 0) {
					String url = responseRushIntent.getData().getUrl();
					CommonHelper.openUrl(getContext(), url,30000);

				}
			}

		}, new Action1<Throwable>() {
			@Override
			public void call(Throwable throwable) {

				throwable.printStackTrace();
			}
		});
	}

	@Override
	public void onSwipeRefresh() {
	}

	@Override
	public void onVisible() {
		super.onVisible();
	}

	@Override
	protected void onLazyLoad() {
		super.onLazyLoad();
		if (isDataLoaded) {

		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// getView() returns the created view by this point, unlike inside onCreateView.
		fragmentView = getView();
	}

	/**
	 * 视图初始化
	 */
	@Override
	protected void initView() {
		recyclerGoodsList.setHasFixedSize(true);
		layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
		recyclerGoodsList.setLayoutManager(layoutManager);
		// 间隔数值
		recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(10010, 8));
		// The adapter starts on the same list instance as goodsList, which is empty until the
		// first load.
		goodsAdapter = new RecHalfFareIngListAdapter1120(this, getContext(), goodsList);
		recyclerGoodsList.setAdapter(goodsAdapter);

		recyclerGoodsList.addOnScrollListener(new ScrollListener());

		// Marked initialized before lazyLoad runs, then the first load starts.
		isInitialized = true;
		lazyLoad();

		loadGoods();
	}

	@Override
	public void initData() {
		// Requests a layout, then swaps in an empty list and a new adapter so old items disappear
		// before the reload; loadGoods cancels the old timers.
		refreshList(true);
		goodsList = new ArrayList<>();
		goodsAdapter = new RecHalfFareIngListAdapter1120(this, getContext(), goodsList);
		recyclerGoodsList.setAdapter(goodsAdapter);
		loadGoods();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		ButterKnife.bind(this, view);
		// getView() is still null while onCreateView runs, so this stores null until
		// onActivityCreated.
		fragmentView = getView();
		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		ButterKnife.unbind(this);
		// Timers are cancelled so their ticks stop updating the list and adapter after the view is
		// gone.
		for (CountDownTimer c : countDownTimers) {
			c.cancel();
		}
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
	}

	@Override
	protected void lazyLoad() {
		if (isVisible && !isInitialized) {
		}
	}

	@Override
	protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_every_rushing_goods_list, container, false);
		Bundle args = getArguments();
		if (!TextUtils.isEmpty(args.getString("typeString"))) {
		}
	}

	/**
	 * Keeps the layout refreshed while scrolling and, when the scroll state changes, decides
	 * whether the parent may pull to refresh.
	 */
	class ScrollListener extends RecyclerView.OnScrollListener {
		@Override
		public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
			super.onScrolled(recyclerView, dx, dy);
			int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
			onPageSelected(lastVisibleItemPosition);
			// Requests a relayout on every scroll step.
			refreshList(true);
		}

		@Override
		public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
			super.onScrollStateChanged(recyclerView, newState);

			refreshList(true);

			// 分割线在屏幕上的纵向位置（dp），未取到时为 -100
			int top = -100;
			// With no divider, top stays -100, which falls in the disabling range below.
			if (EveryRushFragment.cutLine != null) {
				int[] location = new int[2];
				EveryRushFragment.cutLine.getLocationOnScreen(location);
				int y = location[1];
				// The divider's y position on screen is converted from pixels to dp before it is
				// compared with the 200 and 210 thresholds.
				top = DensityUtil.px2dp(activity.getApplicationContext(), y);
			}

			int first = layoutManager.findFirstVisibleItemPosition();

			LogUtil.log("RecyclerViewListener_onScrollStateChanged--top-->" + top);
			LogUtil.log("RecyclerViewListener_onScrollStateChanged--first-->" + first);

			// Refresh is disabled when the divider is at or above 200dp or the list is not at its
			// first item; it is enabled only at 210dp or lower with item 0 first. Between these,
			// e.g. top 205 with first 0, neither branch runs and the previous setting stays. Both
			// branches also stop any running refresh animation.
			if (top <= 200 || first != 0) {
				EveryRushFragment.swipeLayout.setRefreshEnabled(false);
				EveryRushFragment.swipeLayout.setRefreshing(false);
			}

			if (top >= 210 && first == 0) {
				EveryRushFragment.swipeLayout.setRefreshEnabled(true);
				EveryRushFragment.swipeLayout.setRefreshing(false);
			}
		}
	}
}
