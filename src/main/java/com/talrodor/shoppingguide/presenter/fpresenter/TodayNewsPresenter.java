/*
 * Coordinates the Today tab. It fetches the index config, the category list and a floating ad,
 * then builds the tabs and pager pages from the categories. initTitle requests the config once and
 * caches it, so initTitle must run before initWebEffects; both then receive the same replayed
 * reply. Category pages are kept by category id across reloads, and the category list is published
 * in the static todayClassifyList for the category pages to read. initDeployGrid and the to-top
 * button read the pager adapter, so they see pages only after the tabs have been shown.
 */
package com.talrodor.shoppingguide.presenter.fpresenter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;

import com.dataoke.shoppingguide.app762337.R;
import com.talrodor.shoppingguide.adapter.BaseChildFragmentAdapter;
import com.talrodor.shoppingguide.model.db.Ad_Popularize_Data;
import com.talrodor.shoppingguide.model.db.Today_Classify;
import com.talrodor.shoppingguide.model.response.ResponseClassify;
import com.talrodor.shoppingguide.model.response.ResponseFloatAd;
import com.talrodor.shoppingguide.model.response.ResponseIndexConfig;
import com.talrodor.shoppingguide.network.ApiClient;
import com.talrodor.shoppingguide.network.ParamUtils;
import com.talrodor.shoppingguide.ui.activity.SearchActivity;
import com.talrodor.shoppingguide.ui.fragment.IndexTodayCategoryFragment;
import com.talrodor.shoppingguide.ui.fragment.IndexTodayNewsArrivalFragment;
import com.talrodor.shoppingguide.ui.fragment.base.BaseFragment;
import com.talrodor.shoppingguide.ui.fragment.contract.TodayFragmentView;
import com.talrodor.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.talrodor.shoppingguide.ui.widget.tablayout.TabItem;
import com.talrodor.shoppingguide.util.helper.CommonHelper;
import com.talrodor.shoppingguide.util.picload.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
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
    /**
     * This is created on the first showTabs and only has its data replaced after that.
     */
    private BaseChildFragmentAdapter pagerAdapter;
    /**
     * This is built once and is always the first page.
     */
    private IndexTodayNewsArrivalFragment arrivalFragment;
    /**
     * This cached config stream is shared by initTitle and initWebEffects.
     */
    private Observable<ResponseIndexConfig> config;
    /**
     * Each category id maps to one page, so the same fragment instance returns whenever that
     * category reappears in a later list.
     */
    private final Map<String, IndexTodayCategoryFragment> categoryPages = new HashMap<>();

    public TodayNewsPresenter(TodayFragmentView view) {
        this.view = view;
    }

    public void initTitle() {
        Map<String, Object> params = new HashMap<>();
        params.put("r", ParamUtils.encode("index/config"));
        // One request serves the title and the effects page.
        config = ApiClient.getService("http://api.shopguide.example/").getIndexConfig(ParamUtils.signParams(params, view.getHostActivity()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).cache();
        // With cache, the request starts at this first subscription, and later subscribers get the
        // stored reply.
        onConfig(new Action1<ResponseIndexConfig.Data>() {
            @Override
            public void call(ResponseIndexConfig.Data data) {
                // The config supplies the title logo and the hot search hint.
                ImageLoader.loadImage(view.getHostActivity(), data.getLogo(), view.getTitleLogoImage());
                view.getHotSearchDescText().setText(data.getHot_search());
            }
        });
    }

    private void onConfig(final Action1<ResponseIndexConfig.Data> onData) {
        config.subscribe(new Action1<ResponseIndexConfig>() {
                    @Override
                    public void call(ResponseIndexConfig response) {
                        // Only status 0 with data reaches the callback; an error is printed and no
                        // callback runs.
                        if (response != null && response.getStatus() == 0 && response.getData() != null) {
                            onData.call(response.getData());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    /** Loads the categories and shows them as tabs and pages; the error view shows on failure. */
    public void loadTabData() {
        Map<String, Object> params = new HashMap<>();
        params.put("r", ParamUtils.encode("index/classify"));
        ApiClient.getService("http://api.shopguide.example/").getClassify(ParamUtils.signParams(params, view.getHostActivity()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseClassify>() {
                    @Override
                    public void call(ResponseClassify response) {
                        if (response != null && response.getStatus() == 0 && response.getData() != null) {
                            showTabs(response.getData());
                        } else {
                            // A rejected reply shows the same error view as a failed request.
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
        // A null tab layout ends the method before anything, including todayClassifyList, is
        // changed.
        if (view.getTabLayout() == null) {
            return;
        }
        // The static list is set before the pages are built, so category pages can find their
        // images in it.
        todayClassifyList = classifyList;
        view.getErrorReloadLayout().setVisibility(View.GONE);
        BaseFragment fragment = view.getFragment();
        if (arrivalFragment == null) {
            arrivalFragment = IndexTodayNewsArrivalFragment.newInstance("news_arrival", fragment);
        }
        List<String> titles = new ArrayList<>();
        List<BaseFragment> pages = new ArrayList<>();
        List<TabItem> tabs = new ArrayList<>();
        // The fixed first title pairs with the arrival page, which keeps titles and pages
        // index-aligned. Three categories, for example, give four titles and four pages.
        titles.add("今日上新");
        pages.add(arrivalFragment);
        for (Today_Classify classify : classifyList) {
            // Pages are reused by id. Categories missing from a new list keep their map entry but
            // are not added to the pager.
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
        // The first time, the adapter is built on the child fragment manager and set on the pager;
        // after that, only its data is replaced.
        if (pagerAdapter == null) {
            pagerAdapter = new BaseChildFragmentAdapter(view.getHostActivity(), fragment.getChildFragmentManager());
            pagerAdapter.setData(titles, pages);
            view.getViewPager().setAdapter(pagerAdapter);
        } else {
            pagerAdapter.setData(titles, pages);
        }
        // The tabs are rebuilt from the titles every time this runs.
        view.getTabLayout().setupWithViewPager(view.getViewPager(), tabs);
        // Push navigation is handled only after the pager holds the new pages.
        IndexTodayNewsFragment.handlePushNavigation();
    }

    private void showError() {
        View errorLayout = view.getErrorReloadLayout();
        // A null error layout means there is nothing to show, so the method returns.
        if (errorLayout == null) {
            return;
        }
        errorLayout.setVisibility(View.VISIBLE);
        // The retry listener is set again each time the error shows, and it reloads everything
        // through IndexTodayNewsFragment.
        errorLayout.findViewById(R.id.btn_error_reload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IndexTodayNewsFragment.reloadAll();
            }
        });
    }

    /** The grid lists the pager's titles, so a grid position is a page. */
    public void initDeployGrid() {
        List<CharSequence> titles = new ArrayList<>();
        // A null adapter gives an empty grid, because the check runs before each index.
        for (int i = 0; pagerAdapter != null && i < pagerAdapter.getCount(); i++) {
            titles.add(pagerAdapter.getPageTitle(i));
        }
        view.getDeployGrid().setAdapter(new ArrayAdapter<>(view.getHostActivity(),
                R.layout.item_today_deploy_grid, R.id.tv_today_deploy_grid, titles));
    }

    public void toSearch() {
        Activity activity = view.getHostActivity();
        Intent intent = new Intent(activity, SearchActivity.class);
        // The hot search text is whatever the text view holds at this moment, which may be before
        // the config has filled it.
        intent.putExtra(SearchActivity.EXTRA_HOT_SEARCH, view.getHotSearchDescText().getText().toString());
        activity.startActivity(intent);
    }

    public void loadFloatAd() {
        Map<String, Object> params = new HashMap<>();
        params.put("r", ParamUtils.encode("index/ad"));
        ApiClient.getService("http://api.shopguide.example/").getFloatAd(ParamUtils.signParams(params, view.getHostActivity()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseFloatAd>() {
                    @Override
                    public void call(ResponseFloatAd response) {
                        // A failed or rejected reply leaves the float view as it was.
                        if (response != null && response.getStatus() == 0 && response.getData() != null) {
                            showFloatAd(response.getData());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    private void showFloatAd(final Ad_Popularize_Data ad) {
        final View floatView = view.getDragFloatView();
        // An empty image hides the float view and skips the click listeners.
        if (TextUtils.isEmpty(ad.getImage())) {
            floatView.setVisibility(View.GONE);
            return;
        }
        ImageLoader.loadImage(view.getHostActivity(), ad.getImage(), view.getFloatContentImage());
        floatView.setVisibility(View.VISIBLE);
        view.getFloatCloseLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing only hides the view, and a later successful load with an image shows it
                // again.
                floatView.setVisibility(View.GONE);
            }
        });
        view.getFloatContentImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ad URL is opened with code 10001.
                CommonHelper.openUrl(view.getHostActivity(), ad.getUrl(), 10001);
            }
        });
    }

    public void initFloatButton() {
        // The float button and its count are hidden, and only the to-top action gets a listener.
        IndexTodayNewsFragment.getRelativeFloatBtn().setVisibility(View.GONE);
        IndexTodayNewsFragment.getFloatBtnNum().setVisibility(View.GONE);
        IndexTodayNewsFragment.getFloatToTop().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current page's fragment view is null until that view exists. When it does
                // exist, its RecyclerView with id swipe_target scrolls to the top.
                View page = pagerAdapter.getItem(view.getViewPager().getCurrentItem()).getView();
                if (page != null) {
                    ((RecyclerView) page.findViewById(R.id.swipe_target)).scrollToPosition(0);
                }
            }
        });
    }

    public void initWebEffects() {
        onConfig(new Action1<ResponseIndexConfig.Data>() {
            @Override
            public void call(ResponseIndexConfig.Data data) {
                // The effects frame is shown only for a non-empty URL; otherwise it is left as it
                // was.
                if (!TextUtils.isEmpty(data.getEffects_url())) {
                    view.getEffectsWebView().loadUrl(data.getEffects_url());
                    view.getEffectsFrame().setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
