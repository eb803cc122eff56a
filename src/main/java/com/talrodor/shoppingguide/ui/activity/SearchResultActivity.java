package com.talrodor.shoppingguide.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app762337.R;
import com.talrodor.shoppingguide.adapter.RecSearchResultAdapter;
import com.talrodor.shoppingguide.cache.prefs.SearchHistoryStore;
import com.talrodor.shoppingguide.model.GoodsNormalBean;
import com.talrodor.shoppingguide.model.response.ResponseSearchGoods;
import com.talrodor.shoppingguide.network.ApiClient;
import com.talrodor.shoppingguide.network.ParamUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Results of a keyword (whole-net with EXTRA_ALL), paged.
 */
public class SearchResultActivity extends Activity {

    public static final String EXTRA_KEYWORD = "keyword";
    public static final String EXTRA_ALL = "all";

    private final List<GoodsNormalBean> goods = new ArrayList<>();
    private RecSearchResultAdapter adapter;
    /**
     * The last page that loaded; page 1 is the first.
     */
    private int page;
    /**
     * The item count the server reports. Scroll paging stops once goods reach it.
     */
    private int total;
    /**
     * True from a request's start until its answer or error, and holds back scroll paging
     * meanwhile.
     */
    private boolean busy;

    /** Saves the word in the history and opens its results; an empty word does nothing. */
    public static void start(Activity activity, String word, boolean all) {
        // word must not be null. A blank or whitespace-only word is neither stored nor searched.
        if (word.trim().isEmpty()) {
            return;
        }
        SearchHistoryStore.addHistory(activity, word);
        activity.startActivity(new Intent(activity, SearchResultActivity.class)
                .putExtra(EXTRA_KEYWORD, word.trim()).putExtra(EXTRA_ALL, all));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result);
        ((TextView) findViewById(R.id.tv_search_result_keyword)).setText(getIntent().getStringExtra(EXTRA_KEYWORD));
        findViewById(R.id.linear_left_back).setOnClickListener(v -> finish());
        // Reload and pull-to-refresh both restart at page 1, which replaces the list.
        findViewById(R.id.btn_error_reload).setOnClickListener(v -> load(1));
        ((SwipeToLoadLayout) findViewById(R.id.swipeToLoadLayout)).setOnRefreshListener(() -> load(1));
        RecyclerView list = (RecyclerView) findViewById(R.id.swipe_target);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecSearchResultAdapter(this, goods);
        list.setAdapter(adapter);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Example: with total 45 and 20 shown after page 1, reaching the bottom loads page
                // 2. Nothing more loads once 45 are in.
                if (!busy && goods.size() < total && !recyclerView.canScrollVertically(1)) {
                    load(page + 1);
                }
            }
        });
        findViewById(R.id.linear_loading).setVisibility(View.VISIBLE);
        load(1);
    }

    private void load(final int p) {
        busy = true;
        Map<String, Object> params = new HashMap<>();
        params.put("r", ParamUtils.encode("search/goods"));
        params.put("kw", ParamUtils.encode(getIntent().getStringExtra(EXTRA_KEYWORD)));
        params.put("page", ParamUtils.encode(String.valueOf(p)));
        // Without the extra, the all parameter is left out rather than sent as 0.
        if (getIntent().getBooleanExtra(EXTRA_ALL, false)) {
            params.put("all", ParamUtils.encode("1"));
        }
        ApiClient.getService("http://api.shopguide.example/").getSearchGoods(ParamUtils.signParams(params, this))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> show(p, response.getStatus() == 0 ? response.getData() : null),
                        throwable -> show(p, null));
    }

    private void show(int p, ResponseSearchGoods.Data data) {
        // Reached on success and on failure alike, so busy and the spinners are always cleared.
        busy = false;
        findViewById(R.id.linear_loading).setVisibility(View.GONE);
        ((SwipeToLoadLayout) findViewById(R.id.swipeToLoadLayout)).setRefreshing(false);
        // Only a failed first page shows the error layout. A failed later page keeps the list and
        // leaves page unchanged, so the next scroll retries that page.
        findViewById(R.id.linear_error_reload).setVisibility(data == null && p == 1 ? View.VISIBLE : View.GONE);
        if (data != null) {
            if (p == 1) {
                // A first page replaces the list; later pages append to it.
                goods.clear();
            }
            goods.addAll(data.getList());
            page = p;
            // total is taken again from every page that loads.
            total = data.getTotal();
            adapter.setRecommend(data.getRecommend());
        }
    }
}
