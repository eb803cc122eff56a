/*
 * Shows the goods of one timed rush-buy round, passed in as a Serializable bean, and hands loading
 * and list filling to a presenter that reads widgets back through the IndexDdqView getters.
 * inflateLayout inflates the root view and restores the round. onCreateView then binds the
 * annotated fields, and initView configures a vertical list before calling lazyLoad. lazyLoad
 * starts the first load only when the fragment is both visible and prepared. Pull-to-refresh
 * reaches onRefresh, stat page start and end calls bracket the visible period, and onDestroyView
 * unbinds the fields.
 */
package com.talrodor.shoppingguide.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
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
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app762337.R;
import com.talrodor.shoppingguide.model.RushBuyRoundBean;
import com.talrodor.shoppingguide.presenter.fpresenter.IndexDdqPresenterImpl;
import com.talrodor.shoppingguide.presenter.fpresenter.contract.IndexDdqPresenter;
import com.talrodor.shoppingguide.ui.fragment.base.BaseFragment;
import com.talrodor.shoppingguide.ui.fragment.contract.IndexDdqView;
import com.talrodor.shoppingguide.ui.widget.BetterRecyclerView;
import com.talrodor.shoppingguide.util.SpaceItemDecoration;
import com.talrodor.shoppingguide.util.log.LogUtil;
import com.xckj.stat.sdk.agent.StatAgent;

/**
 * SwipeLayout机制==>>
 * 实现OnRefreshListener接口以实现下拉刷新，回调在onRefresh方法中
 */
public class IndexDdqListFragment extends BaseFragment implements
        OnRefreshListener, OnItemClickListener, IndexDdqView {

    //标记当前Fragment
    public static int sFragmentVisible = 0;

    //swipeLayout
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    //商品数据适配列表
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;

    //错误提示图标
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    //错误提示文字
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    //重新加载按钮
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    //错误线性布局
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;

    //加载布局
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;

    //空布局
    @Bind(R.id.relative_empty_base)
    RelativeLayout relativeEmptyBase;

    /**
     * Replaced in inflateLayout by the bundled round, so this empty bean only serves until the root
     * view is inflated.
     */
    private RushBuyRoundBean roundBean = new RushBuyRoundBean();

    /**
     * lazyLoad and onRefresh dereference this without a null check, so initPresenter must have run
     * before either of them.
     */
    private IndexDdqPresenter presenter;

    /**
     * Assigned in initView before isPrepared becomes true, so the else branch of lazyLoad never
     * reads it as null.
     */
    private LinearLayoutManager layoutManager;

    private int pageIndex = 0;

    /**
     * The round travels as a Serializable under "rushBuyRound"; inflateLayout reads it back with
     * that same key, so both must change together.
     */
    public static IndexDdqListFragment newInstance(RushBuyRoundBean rushBuyRound) {
        Bundle args = new Bundle();
        args.putSerializable("rushBuyRound", rushBuyRound);
        IndexDdqListFragment indexFragment = new IndexDdqListFragment();
        indexFragment.setArguments(args);
        return indexFragment;
    }

    //停留动作记录
    @Override
    protected void onInvisible() {
        super.onInvisible();
        // isStatStarted keeps the agent from ending a page that onResumeStat never started.
        if (isStatStarted) {
            StatAgent.onPageEnd();
        }
    }

    //页面懒加载
    @Override
    protected void lazyLoad() {
        LogUtil.log("IndexDdqListFragment_lazyLoad--isVisible-->" + isVisible);
        // Loading waits until the fragment is visible and initView has bound and prepared the
        // list; either missing means a later call will retry.
        if (!isVisible || !isPrepared) {
            return;
        }
        // Position 1 is reported first and is overwritten below when the list already has an
        // adapter.
        presenter.setCurrentPosition(1);

        // A null adapter is treated as a list never filled. On later visibility changes only the
        // scroll position is passed on.
        if (recyclerGoodsList.getAdapter() == null) {
            // Without an attached activity no load starts here, and nothing sets the adapter, so a
            // later lazyLoad call tries again.
            if (activity != null) {
                presenter.initList();
                presenter.loadData(70004);
            }
        } else {
            // findLastVisibleItemPosition gives the index of the last visible row, e.g. 5 when
            // rows 0 to 5 are on screen, or -1 when nothing is laid out.
            presenter.setCurrentPosition(layoutManager.findLastVisibleItemPosition());
        }
    }

    //初始化view
    @Override
    protected void initView() {
        // The list is fully configured before isPrepared flips to true, because lazyLoad reads the
        // layout manager.
        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(10010, 0));
        // Setting the flag and then calling lazyLoad covers the case where the fragment became
        // visible before its views existed, so the earlier lazyLoad returned early.
        isPrepared = true;
        lazyLoad();
        // Registered last, so a pull on the swipe layout before this point reaches no listener.
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void initPresenter() {
        // The presenter receives this fragment as its view and pulls widgets through the getters
        // below.
        presenter = new IndexDdqPresenterImpl(this);
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    //获取限时抢购场次
    @Override
    public RushBuyRoundBean getRoundBean() {
        return roundBean;
    }


    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public RelativeLayout getEmptyBaseLayout() {
        return relativeEmptyBase;
    }

    /**
     * This layout has no tip, linear-empty, no-data or empty-text views, so these getters hand
     * callers null.
     */
    @Override
    public RelativeLayout getEmptyTipLayout() {
        return null;
    }

    @Override
    public LinearLayout getEmptyLinearLayout() {
        return null;
    }

    @Override
    public LinearLayout getNoDataLayout() {
        return null;
    }

    @Override
    public TextView getEmptyTextView() {
        return null;
    }


    @Override
    public TextView getEmptyTipTextView() {
        return null;
    }

    //UI加载完成
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after the base class creates the view, because the bound ids live in
        // rootView inflated by inflateLayout.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public LinearLayout getErrorLinearLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    public void onItemClick(int position) {
    }

    //fragment开始
    @Override
    protected void onResumeStat() {
        super.onResumeStat();
        // The page name joins the class name and the round's display value. For example, a round
        // shown as X gives IndexDdqListFragment_X.
        StatAgent.onPageStart(getClass().getSimpleName() + "_" + roundBean.getRound_show());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    //加载的xml资源
    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_ddq_goods_list, container, false);
        // If the arguments lack the key, getSerializable yields null, and roundBean becomes null
        // instead of the default bean.
        roundBean = (RushBuyRoundBean) getArguments().getSerializable("rushBuyRound");
    }

    //下拉刷新
    @Override
    public void onRefresh() {
        // Refresh uses the same presenter load path as lazyLoad, but with a different request code
        // from the first load.
        presenter.loadData(70001);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, the bound fields are null, so getters such as getRecyclerView return
        // null until the next onCreateView.
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The static flag is shared by every instance, so the last instance to run onResume or
        // onPause decides its value.
        sFragmentVisible = 0;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause sets the shared flag to 1, the opposite of the value onResume writes.
        sFragmentVisible = 1;
    }
}
