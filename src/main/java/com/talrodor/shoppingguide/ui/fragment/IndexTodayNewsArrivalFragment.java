/*
 * Shows the home page's new-arrivals goods as a two-column grid inside a pull-to-refresh layout,
 * and lets NewsArrivalPresenterImpl supply the data. The fragment acts as the NewsArrivalView. The
 * presenter reaches the RecyclerView, layout manager, swipe layout and error panel through
 * getters, and the floating header views come from static getters of IndexTodayNewsFragment.
 * Loading is lazy: lazyLoad does work only when the base-class flag isVisible is set and initView
 * has raised isPrepared. onVisible starts tracking with StatAgent and StatService, and onInvisible
 * ends it. ButterKnife binds the views in onCreateView and unbinds them in onDestroyView.
 */
package com.talrodor.shoppingguide.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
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
import com.dataoke.shoppingguide.app762337.R;
import com.talrodor.shoppingguide.presenter.fpresenter.NewsArrivalPresenterImpl;
import com.talrodor.shoppingguide.presenter.fpresenter.contract.NewsArrivalPresenter;
import com.talrodor.shoppingguide.ui.fragment.contract.NewsArrivalView;
import com.talrodor.shoppingguide.ui.fragment.base.BaseFragment;
import com.talrodor.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.talrodor.shoppingguide.util.SpaceItemDecoration;
import com.talrodor.shoppingguide.util.log.LogUtil;
import com.xckj.stat.sdk.agent.StatAgent;

public class IndexTodayNewsArrivalFragment extends BaseFragment
       implements ViewPager.OnPageChangeListener, AdapterView.OnItemClickListener, OnRefreshListener, NewsArrivalView {

    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.swipe_target)
    RecyclerView recyclerNewsArrival;

    private boolean isOtherBuyTimerStart = false;
    private GridLayoutManager layoutManager;
    /**
     * Raised by onVisible and lazyLoad, and cleared by onInvisible.
     */
    private boolean isShowTop = false;
    private NewsArrivalPresenter presenter;
    /**
     * Set by lazyLoad once it has issued a load request.
     */
    private boolean isLoaded = false;

    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;


    /**
     * The tag is stored in the arguments bundle under "tag" so that it survives when the framework
     * recreates the fragment through its no-argument constructor.
     */
    public static IndexTodayNewsArrivalFragment newInstance(String tag, BaseFragment fragment) {
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        IndexTodayNewsArrivalFragment fragmentNArrival = new IndexTodayNewsArrivalFragment();
        fragmentNArrival.setArguments(bundle);
        return fragmentNArrival;
    }

    /**
     * Ends the stat sessions only if isStatStarted is set, keeping each endSession/onPageEnd
     * paired with the beginSession/onPageStart in onVisible.
     */
    @Override
    protected void onInvisible() {
        LogUtil.log("IndexTodayNewsArrivalFragment_onInvisible-isShowTop-isOtherBuyTimerStart-->"+isShowTop+"_"+isOtherBuyTimerStart);
        super.onInvisible();
        isShowTop = false;
        if(this.isStatStarted){
            StatAgent.endSession();
            StatService.onPageEnd(activity.getApplicationContext(), "首页");
        }
    }

    @Override
    protected void lazyLoad() {
        // lazyLoad is also called from initView right after isPrepared is set, and the isVisible
        // check stops a page that is not yet shown from loading there.
        if (this.isVisible && this.isPrepared) {
            this.presenter.loadPage(1);
            isOtherBuyTimerStart = true;
            isLoaded = true;
            isShowTop = true;
            // When no adapter is set, no list has been shown yet, so presenter data is cleared and
            // the first page is requested. With an adapter already set, loadPage receives the last
            // visible grid position: for example 13 when items 0 to 13 are on screen, or -1
            // (RecyclerView.NO_POSITION) when the grid shows no item.
            if (recyclerNewsArrival.getAdapter() == null) {
                this.presenter.clearData();
                this.presenter.loadFirstPage();
            }else {
                this.presenter.loadPage(this.layoutManager.findLastVisibleItemPosition());
            }
        }

    }

    @Override
    protected void initView() {
        // The layout manager must be set and isPrepared raised before lazyLoad, since lazyLoad
        // reads layoutManager and checks that flag.
        this.recyclerNewsArrival.setHasFixedSize(true);
        // Two spans, so items fill a grid that is two columns wide.
        this.layoutManager = new GridLayoutManager(getContext(), 2);
        this.recyclerNewsArrival.setLayoutManager(this.layoutManager);
        this.recyclerNewsArrival.addItemDecoration(new SpaceItemDecoration(10001, 8));
        this.isPrepared = true;
        lazyLoad();
        // Pull-to-refresh is wired last, after the layout manager is set and the first load
        // request has been made.
        this.mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void initPresenter() {
        // lazyLoad and onRefresh call presenter without a null check, so this method must have run
        // before either of them.
        presenter = new NewsArrivalPresenterImpl(this);
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }



    @Override
    public RecyclerView getRecyclerNewsArrival() {
        return recyclerNewsArrival;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }



    /**
     * The header getters return views owned by IndexTodayNewsFragment through its static
     * accessors. The floating counter, to-top bar and cut line are therefore shared with the
     * parent page and are not looked up in this fragment's layout.
     */
    @Override
    public RelativeLayout getHeaderLayout() {
        return IndexTodayNewsFragment.getRelativeFloatBtn();
    }

    @Override
    public LinearLayout getHeaderContainer() {
        return IndexTodayNewsFragment.getFloatBtnNum();
    }

    @Override
    public TextView getHeaderTitle() {
        return IndexTodayNewsFragment.getCurrentNumText();
    }

    @Override
    public TextView getHeaderSubtitle() {
        return IndexTodayNewsFragment.getTotalNumText();
    }

    @Override
    public LinearLayout getHeaderBar() {
        return IndexTodayNewsFragment.getFloatToTop();
    }

    @Override
    public View getHeaderEmptyView() {
        return IndexTodayNewsFragment.getCutLine();
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = super.onCreateView(inflater, container, bundle);
        // Binding happens after the base class has created rootView through inflateLayout;
        // ButterKnife.unbind in onDestroyView clears these references again.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * The ViewPager and item-click callbacks in this class are empty; the fragment implements
     * those interfaces without acting on them.
     */
    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void resetHeaderState() {
        IndexTodayNewsFragment.reloadAll();
    }

    @Override
    public GridLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        LogUtil.log("IndexTodayNewsArrivalFragment_onVisible-isShowTop-isOtherBuyTimerStart-->"+isShowTop+"_"+isOtherBuyTimerStart);
        isShowTop = true;
        // The StatAgent session name is the class's simple name followed by "_cid=shangxin", and
        // StatService tracks the page under the fixed name that onInvisible ends.
        StatAgent.beginSession(this.getClass().getSimpleName() + "_cid=shangxin");
        StatService.onPageStart(activity.getApplicationContext(), "首页");
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_today_news_arrival, container, false);
    }

    @Override
    public void onRefresh() {
       // Parent page state is refreshed first, then the first page is requested again. Unlike
       // lazyLoad, this path does not clear presenter data first.
       IndexTodayNewsFragment.refreshPresenter();
       presenter.loadFirstPage();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This nulls the six bound view fields through the generated ViewBinder, so the view
        // getters return null after this point.
        ButterKnife.unbind(this);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.log("IndexTodayNewsArrivalFragment_onResume-isShowTop-isOtherBuyTimerStart-->"+isShowTop+"_"+isOtherBuyTimerStart);

    }


    @Override
    public void onPause() {
        super.onPause();
        LogUtil.log("IndexTodayNewsArrivalFragment_onPause-isShowTop-isOtherBuyTimerStart-->"+isShowTop+"_"+isOtherBuyTimerStart);
    }


}
