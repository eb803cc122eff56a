/*
 * Shows one category's goods in a two-column grid with a sort bar and pull-to-refresh. Loading and
 * list filling go to a presenter that reads widgets through the IndexTodayCategoryView getters.
 * inflateLayout takes the category id from the arguments, defaulting to an empty string, and that
 * id serves both the presenter and the stat page names. initView sets up the grid and calls
 * lazyLoad, which builds the list and extra views and requests data only once the fragment is
 * visible and prepared. The news getters forward to a separately created IndexTodayNewsFragment
 * instance.
 */
package com.talrodor.shoppingguide.ui.fragment;

import android.app.Activity;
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
import com.talrodor.shoppingguide.presenter.fpresenter.IndexTodayCategoryPresenterImpl;
import com.talrodor.shoppingguide.presenter.fpresenter.contract.IndexTodayCategoryPresenter;
import com.talrodor.shoppingguide.ui.fragment.base.BaseFragment;
import com.talrodor.shoppingguide.ui.fragment.contract.IndexTodayCategoryView;
import com.talrodor.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.talrodor.shoppingguide.ui.widget.BetterRecyclerView;
import com.talrodor.shoppingguide.ui.widget.GoodsListOrderByView;
import com.talrodor.shoppingguide.util.PageNameUtil;
import com.talrodor.shoppingguide.util.SpaceItemDecoration;
import com.talrodor.shoppingguide.util.log.LogUtil;
import com.xckj.stat.sdk.agent.StatAgent;

public class IndexTodayCategoryFragment extends BaseFragment implements
        OnRefreshListener, OnItemClickListener, IndexTodayCategoryView {
    //加载布局
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;

    //swipeLayout
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    //商品数据适配列表
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    //商品列表排序view
    @Bind(R.id.order_view_today_category)
    GoodsListOrderByView orderView;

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

    /**
     * lazyLoad and onRefresh use this without null checks, so initPresenter must run before either
     * of them.
     */
    private IndexTodayCategoryPresenter presenter;

    /**
     * Assigned in initView before isPrepared is set, so the else branch of lazyLoad finds it
     * present.
     */
    private GridLayoutManager layoutManager;

    /**
     * Stays empty unless the arguments carry a non-empty cid. getCategoryId and both stat page
     * names read it.
     */
    private String categoryId = "";

    /**
     * Created together with this fragment. Every news getter returns a view taken from this
     * instance.
     */
    IndexTodayNewsFragment newsFragment = new IndexTodayNewsFragment();

    /**
     * Only the cid is stored in the arguments, under the key that inflateLayout reads back.
     */
    public static IndexTodayCategoryFragment newInstance(String cLabel, String cid) {
        Bundle args = new Bundle();
        args.putString("cid", cid);
        IndexTodayCategoryFragment indexTodayCategoryFragment = new IndexTodayCategoryFragment();
        indexTodayCategoryFragment.setArguments(args);
        return indexTodayCategoryFragment;
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();

        // Ends both stat services only after a start, matching the paired calls in onResumeStat.
        if (isStatStarted) {
            StatAgent.onPageEnd();
            // StatService needs a context plus a page name built from the same prefix and id as in
            // onResumeStat, so the end call matches the start call.
            StatService.onPageEnd(activity.getApplicationContext(),
                    PageNameUtil.getPageName("f_index_category", categoryId));
        }
    }

    @Override
    protected void lazyLoad() {
        if (!isVisible || !isPrepared) {
            return;
        }
        // Position 1 is the default. It is replaced by the last visible index when the grid
        // already has an adapter.
        presenter.setCurrentPosition(1);
        // A null adapter marks the first load. The list, the extra views and the data are then
        // requested in that order.
        if (recyclerGoodsList.getAdapter() == null) {
            presenter.initList();
            presenter.initExtraViews();
            presenter.loadData(70002);
        } else {
            // With two columns the index counts items, not rows. For example, it is 7 when items 0
            // to 7 fill four rows.
            presenter.setCurrentPosition(layoutManager.findLastVisibleItemPosition());
        }

    }

    @Override
    protected void initView() {
        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new GridLayoutManager(getContext(), 2);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(10003, 8));
        // The refresh listener is attached before isPrepared and the first lazyLoad, so pulls are
        // handled from the first load onward.
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // Setting the flag and then calling lazyLoad starts loading now if the fragment became
        // visible while its views were still missing.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void initPresenter() {
        presenter = new IndexTodayCategoryPresenterImpl(this);
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public String getCategoryId() {
        return categoryId;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public GridLayoutManager getLayoutManager() {
        return layoutManager;
    }

    //获取最新消息布局
    @Override
    public RelativeLayout getNewsEmptyLayout() {
        // These getters read from newsFragment, so their results depend on that instance's views
        // rather than on this fragment's layout.
        return newsFragment.getRelativeFloatBtn();
    }

    //获取最新消息内容布局
    @Override
    public LinearLayout getNewsLinearLayout() {
        return newsFragment.getFloatBtnNum();
    }

    @Override
    public TextView getNewsTitleTextView() {
        return newsFragment.getCurrentNumText();
    }

    //获取消息展示总数
    @Override
    public TextView getNewsSubTextView() {
        return newsFragment.getTotalNumText();
    }

    //获取分类信息提示底部布局
    @Override
    public LinearLayout getNewsFooterLayout() {
        return newsFragment.getFloatToTop();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding targets the view returned by the base class, because the root from inflateLayout
        // holds the bound ids.
        ButterKnife.bind(this, view);
        return view;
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
    public GoodsListOrderByView getOrderView() {
        return orderView;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    //获取最新消息展示
    @Override
    public View getNewsView() {
        return newsFragment.getCutLine();
    }


    @Override
    public void onItemClick(int position) {

    }

    @Override
    protected void onResumeStat() {
        super.onResumeStat();
        // Example: with categoryId 12 the agent page is IndexTodayCategoryFragment_cid=12. With no
        // cid it ends in cid=.
        StatAgent.onPageStart(getClass().getSimpleName() + "_" +
                "cid=" + categoryId);
        // Both services start here and end in onInvisible, which checks isStatStarted first.
        StatService.onPageStart(activity.getApplicationContext(),
                PageNameUtil.getPageName("f_index_category", categoryId));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_toady_category, container, false);
        String cid = getArguments().getString("cid");
        // TextUtils.isEmpty covers both a missing key, which returns null, and an empty string, so
        // the empty default survives either case.
        if (!TextUtils.isEmpty(cid)) {
            categoryId = cid;
        }
        LogUtil.log("IndexTodayCategoryFragment_initRootView--cid-->" + categoryId);
    }

    //相应swipe下拉刷新
    @Override
    public void onRefresh() {
        // Refresh passes a different code from the first load in lazyLoad, through the same
        // presenter method.
        presenter.loadData(70001);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, the bound fields are null, so getters such as getOrderView return null
        // until views are bound again.
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
