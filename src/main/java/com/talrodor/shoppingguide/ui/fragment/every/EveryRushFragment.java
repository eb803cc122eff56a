/*
 * Hosts the timed-sale screen: a banner above two tab headers and a ViewPager with the in-progress
 * list at page 0 and the upcoming list at page 1. inflateLayout stores the pager, the divider line
 * and the swipe layout in static fields, which the child lists read directly to stop the refresh
 * animation, switch pages and check the divider's position. ButterKnife then binds the header
 * views in onCreateView. initData builds both children, routes pager swipes and header taps to the
 * same header restyling, loads the banner and registers for pull-to-refresh. onVisible and
 * onInvisible report page statistics and set a public static visibility flag.
 */
package com.talrodor.shoppingguide.ui.fragment.every;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app762337.R;
import com.talrodor.shoppingguide.adapter.BaseChildFragmentAdapter;
import com.talrodor.shoppingguide.ui.fragment.NineNineListFragment;
import com.talrodor.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.talrodor.shoppingguide.ui.fragment.base.BaseFragment;
import com.talrodor.shoppingguide.util.common.DensityUtil;
import com.talrodor.shoppingguide.util.log.LogUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class EveryRushFragment extends BaseFragment implements View.OnClickListener, OnRefreshListener {

    /**
     * Shared by all instances: set true on every onVisible, cleared on onInvisible only when
     * isStatStarted is true.
     */
    public static boolean isVisibleToUser = false;
    @Bind(R.id.iv_every_rushing_banner)
    ImageView iv_every_rushing_banner;
    @Bind(R.id.linear_rushing_base)
    LinearLayout linear_rushing_base;
    @Bind(R.id.iv_rushing_icon)
    ImageView iv_rushing_icon;
    @Bind(R.id.tv_rushing_title)
    TextView tv_rushing_title;
    @Bind(R.id.linear_to_rush_base)
    LinearLayout linear_to_rush_base;
    @Bind(R.id.iv_to_rush_icon)
    ImageView iv_to_rush_icon;
    @Bind(R.id.tv_to_rush_title)
    TextView tv_to_rush_title;
    /**
     * Static so the in-progress list's scroll listener can read the divider's screen position; it
     * holds the view of whichever instance inflated last.
     */
    protected static View cutLine;
    /**
     * Read from the "banner" argument in inflateLayout and loaded into the banner view by Glide in
     * initData.
     */
    private String bannerUrl;

    private String[] tabNames;
    /**
     * Static so setPage can switch tabs without a reference to this fragment; it points at the
     * pager of the most recently inflated instance.
     */
    static ViewPager viewPager;
    /**
     * Shared with the child lists, which turn refreshing off after each load and enable or disable
     * pulling from their scroll listener.
     */
    protected static SwipeToLoadLayout swipeLayout;
    /**
     * Order matters: index 0 is the in-progress list and index 1 the upcoming list, which
     * onRefresh and the tab styling both assume.
     */
    private List<BaseChildFragment> childFragments = new ArrayList<>();
    private BaseChildFragmentAdapter childAdapter;

    @Override
    public void onStart() {
        super.onStart();
        LogUtil.log("EveryRushFragment_onStart---->限时抢");
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.log("EveryRushFragment_onResume---->限时抢");
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.log("EveryRushFragment_onPause---->限时抢");
    }

    @Override
    protected void onLazyLoad() {
    }

    @Override
    protected void initData() {
        // Pull-to-refresh starts disabled; the in-progress list's scroll listener turns it on only
        // when the list is at its first item and the divider is low enough on screen.
        swipeLayout.setRefreshEnabled(false);
        // Titles and child fragments are handed to the adapter together and pair by position.
        tabNames = getResources().getStringArray(R.array.nine_nine_tab_name);
        childFragments.add(EveryRushListIngFragment1120.newInstance("1"));
        childFragments.add(EveryRushListReadyFragment1120.newInstance("2"));

        childAdapter = new BaseChildFragmentAdapter(activity, getChildFragmentManager());
        childAdapter.setData(Arrays.asList(tabNames), childFragments);
        viewPager.setAdapter(childAdapter);
        // With only two pages, a limit of 2 keeps both children's views alive when switching, so
        // the in-progress list is not torn down and its timers keep running.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 styles the in-progress header as selected; any other page styles the
                // upcoming header.
                if (position == 0) selectRushingTab();
                else selectToRushTab();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        linear_to_rush_base.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switchTab(1);
            }
        });
        linear_rushing_base.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switchTab(0);
            }
        });
        // Applies the initial header style directly rather than waiting for the pager callback.
        switchTab(0);
        Glide.with(getContext()).load(bannerUrl).into(iv_every_rushing_banner);
        swipeLayout.setOnRefreshListener(this);
    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds after the base class has created the view; the bound fields stay null until here
        // and are released in onDestroyView.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * 设置当前页面
     *
     * @param nowIndex
     */
    public static void setPage(int nowIndex) {
        // Static and used by the in-progress list to jump to page 1 when it receives no goods.
        viewPager.setCurrentItem(nowIndex);
    }

    /**
     * Moves the pager and restyles the headers itself; a tap therefore styles the headers both
     * here and in onPageSelected when the page changes.
     */
    private void switchTab(int index) {
        viewPager.setCurrentItem(index);
        if (index == 0) {
            selectRushingTab();
        } else {
            selectToRushTab();
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Guarded by the base class's isStatStarted flag; when it is false, neither the page end
        // is reported nor isVisibleToUser cleared.
        if (isStatStarted) {
            LogUtil.log("EveryRushFragment_onInvisible--END-->限时抢");
            isVisibleToUser = false;
            StatService.onPageEnd(activity.getApplicationContext(), "每日半价-限时抢");
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        isVisibleToUser = true;
        LogUtil.log("EveryRushFragment_onVisible---START->限时抢");
        // Uses the same page name as onInvisible, so the start and end calls refer to one page.
        StatService.onPageStart(activity.getApplicationContext(), "每日半价-限时抢");
        NineNineListFragment.noOp();
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container, then the three views the children need are
        // looked up and stored statically.
        rootView = inflater.inflate(R.layout.fragment_every_rushing, container, false);
        viewPager = (ViewPager) rootView.findViewById(R.id.vp_every_rushing);
        cutLine = rootView.findViewById(R.id.view_cut_line);
        swipeLayout = (SwipeToLoadLayout) rootView.findViewById(R.id.swipeToLoadLayout);
        Bundle bundle = getArguments();
        // Requires the arguments set by newInstance; a fragment created without them has a null
        // bundle and fails here.
        bannerUrl = bundle.getString("banner");
    }

    @Override
    public void onRefresh() {
        // Page 0 re-lays out the in-progress child and reruns its initData, which rebuilds its
        // adapter and reloads. Page 1 calls the upcoming list's static reload. No other index is
        // handled, since the pager has only two pages.
        switch (viewPager.getCurrentItem()) {
            case 0:
                childFragments.get(viewPager.getCurrentItem()).getView().requestLayout();
                childFragments.get(viewPager.getCurrentItem()).initData();
                break;
            case 1:
                EveryRushListReadyFragment1120.reload();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View view) {
    }

    /**
     * Both values go into the arguments, but in this class only "banner" is read, in
     * inflateLayout.
     */
    public static EveryRushFragment newInstance(String tag, String bannerUrl) {
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        bundle.putString("banner", bannerUrl);
        EveryRushFragment fragment = new EveryRushFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The selected container gets the 40dp height and selected background and the other gets 35dp
     * and the normal background; icons and title colours swap the same way, and selectToRushTab
     * mirrors this exactly.
     */
    private void selectRushingTab() {
        linear_rushing_base.setBackgroundResource(R.drawable.shape_radius_top_right_left_selected);
        LinearLayout.LayoutParams layoutParam = (LinearLayout.LayoutParams) linear_rushing_base.getLayoutParams();
        layoutParam.height = DensityUtil.dp2px(activity.getApplicationContext(), 40.0);
        linear_rushing_base.setLayoutParams(layoutParam);
        layoutParam = (LinearLayout.LayoutParams) linear_to_rush_base.getLayoutParams();
        layoutParam.height = DensityUtil.dp2px(activity.getApplicationContext(), 35.0);
        linear_to_rush_base.setLayoutParams(layoutParam);
        linear_to_rush_base.setBackgroundResource(R.drawable.shape_radius_top_right_left_normal);

        iv_rushing_icon.setBackgroundResource(R.drawable.icon_every_tab_top_hot_selected);
        iv_to_rush_icon.setBackgroundResource(R.drawable.icon_every_tab_top_watch_normal);

        tv_rushing_title.setTextColor(getResources().getColor(R.color.color_tab_every_top_selected));
        tv_to_rush_title.setTextColor(getResources().getColor(R.color.color_tab_every_top_normal));
    }

    private void selectToRushTab() {
        LinearLayout.LayoutParams layoutParam = (LinearLayout.LayoutParams) linear_rushing_base.getLayoutParams();
        layoutParam.height = DensityUtil.dp2px(activity.getApplicationContext(), 35.0);
        linear_rushing_base.setLayoutParams(layoutParam);
        layoutParam = (LinearLayout.LayoutParams) linear_to_rush_base.getLayoutParams();
        layoutParam.height = DensityUtil.dp2px(activity.getApplicationContext(), 40.0);
        linear_to_rush_base.setLayoutParams(layoutParam);
        linear_rushing_base.setBackgroundResource(R.drawable.shape_radius_top_right_left_normal);
        linear_to_rush_base.setBackgroundResource(R.drawable.shape_radius_top_right_left_selected);

        iv_to_rush_icon.setBackgroundResource(R.drawable.icon_every_tab_top_watch_selected);
        iv_rushing_icon.setBackgroundResource(R.drawable.icon_every_tab_top_hot_normal);

        tv_rushing_title.setTextColor(getResources().getColor(R.color.color_tab_every_top_normal));
        tv_to_rush_title.setTextColor(getResources().getColor(R.color.color_tab_every_top_selected));
    }
}
