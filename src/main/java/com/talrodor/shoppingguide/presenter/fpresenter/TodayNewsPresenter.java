package com.talrodor.shoppingguide.presenter.fpresenter;

import android.app.Activity;
import android.view.View;

import com.dataoke.shoppingguide.app762337.R;
import com.talrodor.shoppingguide.adapter.BaseChildFragmentAdapter;
import com.talrodor.shoppingguide.model.db.Today_Classify;
import com.talrodor.shoppingguide.model.response.ResponseClassify;
import com.talrodor.shoppingguide.network.ApiClient;
import com.talrodor.shoppingguide.network.ParamUtils;
import com.talrodor.shoppingguide.ui.fragment.IndexTodayCategoryFragment;
import com.talrodor.shoppingguide.ui.fragment.IndexTodayNewsArrivalFragment;
import com.talrodor.shoppingguide.ui.fragment.base.BaseFragment;
import com.talrodor.shoppingguide.ui.fragment.contract.TodayFragmentView;
import com.talrodor.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.talrodor.shoppingguide.ui.widget.tablayout.TabItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Presenter of the Today tab: title, category tabs and pages, deploy grid, search entry, floating
 * ad and effects page.
 */
public class TodayNewsPresenter {

    /** The categories shown as tabs, in pager order after the new-arrivals page. */
    public static List<Today_Classify> todayClassifyList;

    private final TodayFragmentView view;
    private BaseChildFragmentAdapter pagerAdapter;
    private IndexTodayNewsArrivalFragment arrivalFragment;
    private final Map<String, IndexTodayCategoryFragment> categoryPages = new HashMap<>();

    public TodayNewsPresenter(TodayFragmentView view) {
        this.view = view;
    }

    public void initTitle() {
    }

    /** Loads the categories and shows them as tabs and pages; the error view shows on failure. */
    public void loadTabData() {
        final Activity activity = view.getHostActivity();
        Map<String, Object> params = new HashMap<>();
        params.put("r", ParamUtils.encode("index/classify"));
        ApiClient.getService("http://api.shopguide.example/").getClassify(ParamUtils.signParams(params, activity))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseClassify>() {
                    @Override
                    public void call(ResponseClassify response) {
                        if (response != null && response.getStatus() == 0 && response.getData() != null) {
                            showTabs(response.getData());
                        } else {
                            showError();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        showError();
                    }
                });
    }

    private void showTabs(List<Today_Classify> classifyList) {
        if (view.getTabLayout() == null) {
            return;
        }
        todayClassifyList = classifyList;
        view.getErrorReloadLayout().setVisibility(View.GONE);
        BaseFragment fragment = view.getFragment();
        if (arrivalFragment == null) {
            arrivalFragment = IndexTodayNewsArrivalFragment.newInstance("news_arrival", fragment);
        }
        List<String> titles = new ArrayList<>();
        List<BaseFragment> pages = new ArrayList<>();
        List<TabItem> tabs = new ArrayList<>();
        titles.add("今日上新");
        pages.add(arrivalFragment);
        for (Today_Classify classify : classifyList) {
            IndexTodayCategoryFragment page = categoryPages.get(classify.getCid());
            if (page == null) {
                page = IndexTodayCategoryFragment.newInstance(classify.getTitle(), classify.getCid());
                categoryPages.put(classify.getCid(), page);
            }
            titles.add(classify.getTitle());
            pages.add(page);
        }
        for (String title : titles) {
            TabItem tab = new TabItem();
            tab.setTitle(title);
            tabs.add(tab);
        }
        if (pagerAdapter == null) {
            pagerAdapter = new BaseChildFragmentAdapter(view.getHostActivity(), fragment.getChildFragmentManager());
            pagerAdapter.setData(titles, pages);
            view.getViewPager().setAdapter(pagerAdapter);
        } else {
            pagerAdapter.setData(titles, pages);
        }
        view.getTabLayout().setupWithViewPager(view.getViewPager(), tabs);
        IndexTodayNewsFragment.handlePushNavigation();
    }

    private void showError() {
        View errorLayout = view.getErrorReloadLayout();
        if (errorLayout == null) {
            return;
        }
        errorLayout.setVisibility(View.VISIBLE);
        errorLayout.findViewById(R.id.btn_error_reload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadTabData();
            }
        });
    }

    public void initDeployGrid() {
    }

    public void toSearch() {
    }

    public void loadFloatAd() {
    }

    public void initFloatButton() {
    }

    public void initWebEffects() {
    }
}
