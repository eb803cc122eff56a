/*
 * Shows one category of the nine-nine goods list as a two-column grid with pull-to-refresh, an
 * order-by bar, a loading panel and an error panel, acting as the GoodsListView for
 * GoodsListPresenterImpl. The category comes from the "category_tag" argument read in
 * inflateLayout. It reaches the presenter through getCategoryTag and also names the statistics
 * sessions. As in the new-arrivals fragment, data loads lazily once both isVisible and isPrepared
 * hold, and the floating header views come from static getters of IndexNineNineFragment. onVisible
 * begins StatAgent and StatService tracking for the category, and onInvisible ends it.
 */
package com.talrodor.shoppingguide.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.baidu.mobstat.StatService;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app762337.R;
import com.talrodor.shoppingguide.presenter.fpresenter.GoodsListPresenterImpl;
import com.talrodor.shoppingguide.presenter.fpresenter.contract.GoodsListPresenter;
import com.talrodor.shoppingguide.ui.fragment.contract.GoodsListView;
import com.talrodor.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.talrodor.shoppingguide.ui.fragment.index.IndexNineNineFragment;
import com.talrodor.shoppingguide.ui.widget.BetterRecyclerView;
import com.talrodor.shoppingguide.ui.widget.GoodsListOrderByView;
import com.talrodor.shoppingguide.util.PageNameUtil;
import com.talrodor.shoppingguide.util.SpaceItemDecoration;
import com.talrodor.shoppingguide.util.log.LogUtil;
import com.xckj.stat.sdk.agent.StatAgent;

public class NineNineListFragment extends BaseChildFragment
        implements OnRefreshListener, OnItemClickListener, GoodsListView {
    /**
     * The simple class name, used as the prefix of the StatAgent session name.
     */
    private static String TAG = NineNineListFragment.class.getSimpleName();

    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.order_view_nine_nine_list)
    GoodsListOrderByView orderView;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;

    private GoodsListPresenter presenter;
    private GridLayoutManager layoutManager;
    /**
     * Stays empty unless inflateLayout finds a non-empty "category_tag" argument; a null or empty
     * argument leaves the value "".
     */
    private String categoryTag = "";

    public static void noOp() {
    }

    /**
     * The tag goes into the arguments under "category_tag", which is the key inflateLayout reads
     * back.
     */
    public static NineNineListFragment newInstance(String category_tag) {
        Bundle bundle = new Bundle();
        bundle.putString("category_tag", category_tag);
        NineNineListFragment fragment = new NineNineListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The page end uses the same PageNameUtil name as onVisible, and runs only once isStatStarted
     * is set.
     */
    @Override
    protected void onInvisible() {
        super.onInvisible();
        if(isStatStarted){
            LogUtil.log("NineNineListFragment_onInvisible--isVisible-->"+IndexNineNineFragment.tabNineVisible);
            LogUtil.log("NineNineListFragment_onInvisible--category_tag-->"+categoryTag);
            StatAgent.endSession();
            StatService.onPageEnd(activity.getApplicationContext(),PageNameUtil.getPageName("f_nine",categoryTag));
        }
    }

    @Override
    public void initPlaceholder() {

    }

    @Override
    protected void lazyLoad() {
        if (this.isVisible && this.isPrepared) {
            LogUtil.log("NineNineListFragment_lazyLoad--category_tag-->"+categoryTag);
            this.presenter.loadPage(1);
            // Without an adapter, data is cleared and requested with code 70002, while onRefresh
            // uses 70001. With an adapter, loadPage receives the last visible grid position, or -1
            // when no item is shown.
            if (this.recyclerGoodsList.getAdapter() == null) {
                // If activity is null, this step is skipped entirely, so a fragment without an
                // activity issues no first request.
                if (activity != null) {
                    this.presenter.clearData();
                    this.presenter.requestData(70002);
                }
            } else {
                this.presenter.loadPage(this.layoutManager.findLastVisibleItemPosition());
            }
        }
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public BetterRecyclerView getRecyclerGoodsList() {
        return recyclerGoodsList;
    }

    @Override
    public String getCategoryTag() {
        return categoryTag;
    }

    @Override
    public GoodsListOrderByView getOrderView() {
        return orderView;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public GridLayoutManager getLayoutManager() {
        return layoutManager;
    }

    /**
     * The four header getters here, plus getHeaderBar below, return views owned by
     * IndexNineNineFragment through its static accessors; they are not found in this fragment's
     * layout.
     */
    @Override
    public RelativeLayout getHeaderLayout() {
        return IndexNineNineFragment.getFloatBtnLayout();
    }

    @Override
    public LinearLayout getHeaderContainer() {
        return IndexNineNineFragment.getFloatBtnNumLayout();
    }

    @Override
    public TextView getHeaderTitle() {
        return IndexNineNineFragment.getFloatBtnNumCurrent();
    }

    @Override
    public TextView getHeaderSubtitle() {
        return IndexNineNineFragment.getFloatBtnNumTotal();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;

    }

    /**
     * The item-click handler is empty, and onAttach and onActivityCreated below only call super.
     */
    @Override
    public void onItemClick(int position) {

    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public LinearLayout getHeaderBar() {
        return IndexNineNineFragment.getFloatBtnToTopLayout();
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public Button getReloadButton() {
        return btnErrorReload;
    }

    /**
     * initView raises isPrepared before calling lazyLoad, so a fragment that is already
     * visible loads immediately.
     */
    @Override
    protected void initView() {
        this.recyclerGoodsList.setHasFixedSize(true);
        this.layoutManager = new GridLayoutManager(getContext(), 2);
        this.recyclerGoodsList.setLayoutManager(this.layoutManager);
        // Uses the same decoration class as the new-arrivals grid with spacing 8, but passes 10006
        // as the first argument where that grid passes 10001.
        this.recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(10006, 8));
        this.isPrepared = true;
        lazyLoad();
        this.mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void initPresenter() {
        presenter = new GoodsListPresenterImpl(this);
    }


    @Override
    public void onVisible() {
        super.onVisible();
        LogUtil.log("NineNineListFragment_onVisible--isVisible-->"+IndexNineNineFragment.tabNineVisible);
        LogUtil.log("NineNineListFragment_onVisible--category_tag-->"+categoryTag);
        // The session name joins TAG and categoryTag, so a tag of "abc" gives
        // NineNineListFragment_categoryTag=abc. The StatService page name comes from PageNameUtil
        // with "f_nine" and the same tag, which is exactly the name onInvisible ends.
        StatAgent.beginSession(TAG + "_categoryTag=" + this.categoryTag);
        StatService.onPageStart(activity.getApplicationContext(),PageNameUtil.getPageName("f_nine",categoryTag));
    }

    @Override
    public void onActivityCreated(Bundle bundle){
        super.onActivityCreated(bundle);
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_nine_nine_list, container, false);
        // getArguments() is read without a null check, so the fragment must be created through
        // newInstance or otherwise given arguments. A missing bundle throws NullPointerException
        // here.
        String tag = getArguments().getString("category_tag");
        if (!TextUtils.isEmpty(tag)) {
            categoryTag = tag;
        }
    }


    @Override
    public void onRefresh() {
        // Pull-to-refresh requests data with code 70001. Unlike lazyLoad, it neither clears data
        // nor checks activity.
        this.presenter.requestData(70001);
    }

    /**
     * onStart, onResume and onPause only call super and log the current category tag.
     */
    @Override
    public void onStart(){
        super.onStart();
        LogUtil.log("NineNineListFragment_onStart--category_tag-->"+categoryTag);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This nulls all eight bound fields through the generated ViewBinder, including orderView
        // and linearLoading, so the getters return null afterwards.
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.log("NineNineListFragment_onResume--category_tag-->"+categoryTag);
    }


    @Override
    public void onPause() {
        super.onPause();
        LogUtil.log("NineNineListFragment_onPause--category_tag-->"+categoryTag);
    }

}
