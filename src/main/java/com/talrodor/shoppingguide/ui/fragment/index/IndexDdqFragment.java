/*
 * Hosts the hourly rush-buy screen: a pager of rounds with a custom tab strip, plus loading and
 * error layouts that the presenter reaches through the DdqView getters. inflateLayout stores the
 * pager and tab container. initData creates an empty adapter, asks the presenter for tabs and
 * loads a round whenever a page is selected. Results come back through the static updateRushRounds
 * and setTabs, which act on the views of the instance inflated last. Page start and end events go
 * to StatService under one page name.
 */
package com.talrodor.shoppingguide.ui.fragment.index;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app762337.R;
import com.talrodor.shoppingguide.adapter.DdqFragmentAdapter;
import com.talrodor.shoppingguide.model.RushBuyRoundBean;
import com.talrodor.shoppingguide.presenter.fpresenter.DdqPresenterImpl;
import com.talrodor.shoppingguide.presenter.fpresenter.contract.DdqPresenter;
import com.talrodor.shoppingguide.ui.fragment.contract.DdqView;
import com.talrodor.shoppingguide.ui.fragment.base.BaseFragment;
import com.talrodor.shoppingguide.ui.widget.HackyViewPager;
import com.talrodor.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.talrodor.shoppingguide.ui.widget.tablayout.TabItem;

import java.util.ArrayList;
import java.util.List;

public class IndexDdqFragment extends BaseFragment implements DdqView {

    private String title = "Title";
    /**
     * Null until initData runs, which is what updateRushRounds checks for.
     */
    static DdqFragmentAdapter adapter;
    static HackyViewPager viewPager;
    static FrameLayout tabContainer;
    static CustomTabLayout tabLayout;//标题切换栏
    @Bind(R.id.relative_tab_bac)
    RelativeLayout relativeTabBac;
    @Bind(R.id.tv_title_rush_buy)
    TextView tvTitleRushBuy;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;

    private DdqPresenter presenter;
    /**
     * Tab values indexed by page position; the page-change listener reads tabs.get(position), so
     * it needs an entry for each page.
     */
    public static List<TabItem> tabs = new ArrayList<>();

    /**
     * 获取Fragment的Viewpager
     */
    public static HackyViewPager getViewPager() {
        return viewPager;
    }

    /**
     * 动态设置标题数据
     */
    public static void setTabs(List<TabItem> tabs) {
        IndexDdqFragment.tabs = tabs;
        // The tab bar is looked up inside the container from inflateLayout on every call, so this
        // must not run before inflateLayout has filled tabContainer and viewPager.
        tabLayout = (CustomTabLayout) tabContainer.findViewById(R.id.custom_smart_text_tab_rush_hour);
        tabLayout.setupWithViewPager(viewPager, tabs);
    }

    /**
     * 更新数据
     */
    public static void updateRushRounds(List<RushBuyRoundBean> rushRound, List<TabItem> tabs) {
        // Calls made before initData has built the adapter are dropped without effect, tabs
        // included.
        if (adapter != null) {
            adapter.setData(rushRound);
            IndexDdqFragment.setTabs(tabs);
        }
    }

    /**
     * 是否不是返回键
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        return keyCode != KeyEvent.KEYCODE_BACK;
    }

    public static IndexDdqFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexDdqFragment fragment = new IndexDdqFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onPauseStat() {
        super.onPauseStat();
        // The end event is sent only when the base class marks statistics as started, while
        // onResumeStat starts the page every time.
        if (isStatStarted) {
            StatService.onPageEnd(activity.getApplicationContext(), "咚咚抢");
        }
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    protected void initData() {
        title = "整点限时抢-咚咚抢";
        tvTitleRushBuy.setText(title);

        List<RushBuyRoundBean> rushBuyRound = new ArrayList<>();
        // Starts with an empty round list that updateRushRounds fills later.
        adapter = new DdqFragmentAdapter(getContext(), fragmentManager, rushBuyRound);
        viewPager.setAdapter(adapter);
        // presenter is assigned in initPresenter and must exist by this point.
        presenter.initTabs();
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Selecting page n loads the round whose value sits in tabs at n; for example, the
                // third page uses tabs.get(2).getValue().
                presenter.loadRound(position, tabs.get(position).getValue());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void initPresenter() {
        presenter = new DdqPresenterImpl(this);
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @Bind fields through the generated binder; they are null before this and again
        // after onDestroyView unbinds.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void onResumeStat() {
        super.onResumeStat();
        StatService.onPageStart(activity.getApplicationContext(), "咚咚抢");
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The pager and tab container go into static fields, not @Bind ones, so the static setTabs
        // and getViewPager can reach them.
        rootView = inflater.inflate(R.layout.fragment_index_ddq, container, false);
        viewPager = (HackyViewPager) rootView.findViewById(R.id.viewpager);
        tabContainer = (FrameLayout) rootView.findViewById(R.id.tab);//获取标签栏
    }

    @Override
    public FrameLayout getTabContainer() {
        return tabContainer;
    }

    @Override
    public Button getReloadButton() {
        return btnErrorReload;
    }

    @Override
    public RelativeLayout getTabBackground() {
        return relativeTabBac;
    }


    @Override
    public LinearLayout getErrorLayout() {
        return linearErrorReload;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
