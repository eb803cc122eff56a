/*
 * Shows a tabbed page whose ViewPager holds two NineNineListFragment pages, one per title from a
 * string array, with a custom tab strip kept in step with the pager. inflateLayout inflates the
 * root layout and stores its floating-button views in static fields, which static getters hand to
 * other code. onCreateView binds the annotated fields through the generated ViewBinder, and
 * initView then builds the tabs and adapter on those fields. The static tabNineVisible flag
 * records whether this page is currently shown.
 */
package com.talrodor.shoppingguide.ui.fragment.index;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app762337.R;
import com.talrodor.shoppingguide.adapter.BaseChildFragmentAdapter;
import com.talrodor.shoppingguide.ui.fragment.NineNineListFragment;
import com.talrodor.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.talrodor.shoppingguide.ui.fragment.base.BaseFragment;
import com.talrodor.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.talrodor.shoppingguide.ui.widget.tablayout.TabItem;
import com.talrodor.shoppingguide.util.log.LogUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class IndexNineNineFragment extends BaseFragment implements View.OnClickListener {

    //----------------------------------------------------------------------------------------------相关view

    private static RelativeLayout floatBtnLayout;
    private static TextView floatBtnNumCurrent;
    private static TextView floatBtnNumTotal;
    private static LinearLayout floatBtnNumLayout;

    private static LinearLayout floatBtnToTopLayout;
    /**
     * Filled by ButterKnife.bind in onCreateView and nulled by ButterKnife.unbind in
     * onDestroyView, so they are usable only between the two.
     */
    @Bind(R.id.tab)
    FrameLayout tab;
    @Bind(R.id.view_cut_line)
    View viewCutLine;
    @Bind(R.id.linear_tab)
    LinearLayout linearTab;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    //----------------------------------------------------------------------------------------------相关view
    //----------------------------------------------------------------------------------------------适配器相关
    private BaseChildFragmentAdapter childAdapter;
    //----------------------------------------------------------------------------------------------适配器相关
    private CustomTabLayout tabLayout;

    /**
     * Appended to in initView and never cleared, one entry per tab title.
     */
    private List<TabItem> tabItems = new ArrayList<>();
    private List<BaseChildFragment> childFragments = new ArrayList<>();
    private String[] tabNames;

    /**
     * Public and static, so other code can test it without holding this fragment.
     */
    public static boolean tabNineVisible = false;

    public static RelativeLayout getFloatBtnLayout() {
        return floatBtnLayout;
    }

    public static TextView getFloatBtnNumCurrent() {
        return floatBtnNumCurrent;
    }

    public static TextView getFloatBtnNumTotal() {
        return floatBtnNumTotal;
    }

    public static LinearLayout getFloatBtnToTopLayout() {
        return floatBtnToTopLayout;
    }

    public static LinearLayout getFloatBtnNumLayout() {
        return floatBtnNumLayout;
    }


    //==============================================================================================基类函数
    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false lets the container's layout params apply without attaching the view here.
        rootView = inflater.inflate(R.layout.fragment_index_nine_nine, container, false);

        floatBtnNumCurrent = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        floatBtnNumTotal = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);

        floatBtnNumLayout= (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);

        floatBtnToTopLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        floatBtnLayout = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);

    }

    @Override
    protected void initView() {

        // The indicator layout is inflated without attaching and then added by addView, so the tab
        // strip is looked up inside it afterwards.
        tab.addView(LayoutInflater.from(getContext())
                .inflate(R.layout.layout_indicator_tab_nine, tab, false));
        tabLayout = (CustomTabLayout) tab
                .findViewById(R.id.custom_smart_text_tab);

        tabNames = getResources().getStringArray(R.array.nine_nine_tab_name);

        // The string array must have at least two entries, or this indexing throws
        // ArrayIndexOutOfBoundsException.
        childFragments.add(NineNineListFragment.newInstance(tabNames[0]));
        childFragments.add(NineNineListFragment.newInstance(tabNames[1]));

        childAdapter = new BaseChildFragmentAdapter(getActivity(), fragmentManager);

        // Arrays.asList returns a fixed-size list backed by tabNames, so titles cannot be added or
        // removed through it.
        List<String> fragTitles = Arrays.asList(tabNames);

        childAdapter.setData(fragTitles, childFragments);

        viewpager.setAdapter(childAdapter);


        // Items follow the order of the titles, so tab i matches pager page i.
        for (String fragTitle : fragTitles) {
            TabItem tabItem = new TabItem();
            tabItem.setTitle(fragTitle);
            tabItems.add(tabItem);
        }

        tabLayout.setupWithViewPager(viewpager, tabItems);

        // A limit of 2 keeps up to two pages on each side alive, so with two pages neither is
        // destroyed when the user switches tabs.
        viewpager.setOffscreenPageLimit(2);

    }

    @Override
    protected void onLazyLoad() {

    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // The flag is set here without any check, while onInvisible clears it only once isPrepared
        // is true.
        tabNineVisible = true;
        LogUtil.log("IndexNineNineFragment_onVisible--START-->tab_nine");
        LogUtil.log("STAT_LOG_TAG-->");
        NineNineListFragment.noOp();

    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isPrepared) {
            LogUtil.log("IndexNineNineFragment_onInvisible---END->tab_nine");
            tabNineVisible = false;
        }
    }

    @Override
    public void onFragmentStop() {

    }

    @Override
    public void onClick(View v) {
    }


    @Override
    public void onResume() {
        super.onResume();
        LogUtil.log("IndexNineNineFragment_onResume---->tab_nine");
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.log("IndexNineNineFragment_onPause---->tab_nine");
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtil.log("IndexNineNineFragment_onStart---->tab_nine");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs on the view returned by super, so the annotated fields are set only after
        // the base class has built the view.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super.onDestroyView and nulls the four bound fields. The static
        // floating-button fields are left as they are.
        ButterKnife.unbind(this);
    }
}
