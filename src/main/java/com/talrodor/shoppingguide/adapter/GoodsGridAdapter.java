/*
 * Drives a grid with three bands of rows: header layouts, goods cells, then footer layouts. Each
 * band's row count fixes the position offsets. load copies the query, adds the page and route,
 * signs the params, and requests on the io thread. Results come back on the main thread; call runs
 * finish to reset the busy, refresh, loading and error views, then show merges the goods. The
 * scroll listener updates the float counter and asks for the next page near the end. The fields
 * page, append, busy, more and total link load, show and the retry click, so the query must be
 * filled before the first reload.
 */
package com.talrodor.shoppingguide.adapter;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app762337.R;
import com.talrodor.shoppingguide.adapter.holder.GoodsListLinearVH;
import com.talrodor.shoppingguide.adapter.holder.TodayCategoryListHeader1VH;
import com.talrodor.shoppingguide.adapter.holder.TodayCategoryListHeader2VH;
import com.talrodor.shoppingguide.adapter.holder.XbtjFooterVH;
import com.talrodor.shoppingguide.adapter.holder.XbtjHeaderVH;
import com.talrodor.shoppingguide.model.GoodsNormalBean;
import com.talrodor.shoppingguide.model.IntentGoodsDetailBean;
import com.talrodor.shoppingguide.model.response.BaseResponse;
import com.talrodor.shoppingguide.network.ApiClient;
import com.talrodor.shoppingguide.network.ParamUtils;
import com.talrodor.shoppingguide.ui.widget.GoodsListOrderByView;
import com.talrodor.shoppingguide.util.navigation.GoodsDetailLauncher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Goods grid of the category, new-arrivals and 9.9 pages: header rows, goods cells, footer rows
 * (a row's view type is its layout). Pages the goods from goods/list (the query's cid or tag, sort)
 * or, when the query has a day, goods/new; shows the loading and error views; drives the float views.
 */
public class GoodsGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements View.OnClickListener, GoodsListOrderByView.OnOrderChangeListener {

    /**
     * Copied into every request. A "day" key switches to the new-arrivals route, and onOrderChange
     * writes "sort" here.
     */
    public final Map<String, Object> query = new HashMap<>();
    /** The category's picture, for header 1. */
    public String headerImage;
    /** Arrival day of the goods shown last (new arrivals): moves only with a good answer. */
    public int day;
    private List<String> banners;
    private final List<GoodsNormalBean> goods = new ArrayList<>();
    private final Activity activity;
    private final RecyclerView list;
    private final GridLayoutManager manager;
    private final SwipeToLoadLayout swipe;
    private final View loading, error, floatBtn, floatNum, toTop;
    private final TextView current, all;
    private final int fromType;
    /**
     * Layout ids that also act as view types; their lengths set where goods start and end.
     */
    private final int[] headers, footers;
    /**
     * page is the page last requested, total the goods count taken from page 1 answers, and sort
     * the last order chosen.
     */
    private int page, total, sort;
    /**
     * append says whether the last request adds to the goods, busy blocks scroll loads while one
     * is out, and more says whether further pages are expected.
     */
    private boolean append, busy, more;

    public GoodsGridAdapter(Activity activity, RecyclerView list, SwipeToLoadLayout swipe, View loading, View error,
                            View floatBtn, View floatNum, TextView current, TextView all, View toTop,
                            int fromType, int[] headers, int... footers) {
        this.activity = activity;
        this.list = list;
        this.swipe = swipe;
        this.loading = loading;
        this.error = error;
        this.floatBtn = floatBtn;
        this.floatNum = floatNum;
        this.current = current;
        this.all = all;
        this.toTop = toTop;
        this.fromType = fromType;
        this.headers = headers;
        this.footers = footers;
        manager = (GridLayoutManager) list.getLayoutManager();
        // Goods cells take one span; every header and footer row takes two.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return getItemViewType(position) == R.layout.item_goods_list_grid ? 1 : 2;
            }
        });
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int last = manager.findLastVisibleItemPosition();
                showPosition(last);
                // With 2 headers, 20 goods and 1 footer the count is 23, so the next page loads
                // once the last visible position reaches 21. busy prevents duplicate requests;
                // more stops loading after the last page.
                if (more && !busy && last >= getItemCount() - 2) {
                    load(page + 1, true);
                }
            }

            /** "current/total" while the list moves, to-top when it rests. */
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                boolean idle = newState == RecyclerView.SCROLL_STATE_IDLE;
                floatNum.setVisibility(idle ? View.GONE : View.VISIBLE);
                toTop.setVisibility(idle ? View.VISIBLE : View.GONE);
            }
        });
        // The error view's reload button goes to onClick, which retries the failed request.
        error.findViewById(R.id.btn_error_reload).setOnClickListener(this);
    }

    /**
     * Setting the adapter again makes the RecyclerView drop its views and bind everything anew.
     */
    public void clear() {
        goods.clear();
        list.setAdapter(this);
    }

    /** Loads page 1 anew; a first load shows the loading view. */
    public void reload(boolean first) {
        if (first && loading != null) {
            loading.setVisibility(View.VISIBLE);
        }
        load(1, false);
    }

    /** Page 1 of a new load replaces the goods, other loads append. */
    public void load(int page, boolean append) {
        // Stored before the request, because show and the retry in onClick read them.
        this.page = page;
        this.append = append;
        busy = true;
        // Copied so that page and route never end up in the shared query.
        Map<String, Object> params = new HashMap<>(query);
        params.put("page", page);
        boolean arrivals = query.containsKey("day");
        // The route is encoded first, so it is part of the signed params.
        params.put("r", ParamUtils.encode(arrivals ? "goods/new" : "goods/list"));
        Map<String, String> signed = ParamUtils.signParams(params, activity);
        if (arrivals) {
            call(ApiClient.getService("http://api.shopguide.example/").getNewGoods(signed), response -> {
                // The day moves only on a good answer. The cast means the query's "day" value must
                // be an Integer.
                day = (Integer) params.get("day");
                banners = response.getData().getBanners();
                show(response.getData().getTotal(), response.getData().getList());
            });
        } else {
            call(ApiClient.getService("http://api.shopguide.example/").getGoodsList(signed),
                    response -> show(response.getData().getTotal(), response.getData().getList()));
        }
    }

    private <T extends BaseResponse> void call(Observable<T> request, Action1<T> onData) {
        request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
            // Only status 0 counts as success. A null answer, another status or a thrown error
            // shows the error view instead.
            boolean ok = response != null && response.getStatus() == 0;
            finish(ok);
            if (ok) {
                onData.call(response);
            }
        }, throwable -> finish(false));
    }

    private void finish(boolean ok) {
        busy = false;
        swipe.setRefreshing(false);
        if (loading != null) {
            loading.setVisibility(View.GONE);
        }
        error.setVisibility(ok ? View.GONE : View.VISIBLE);
    }

    private void show(int count, List<GoodsNormalBean> items) {
        // A fresh load drops the old goods and the old total.
        if (!append) {
            goods.clear();
            total = 0;
        }
        // Only page 1 sets the total, because a retried first page also has append false.
        if (page == 1) {
            total += count;
        }
        goods.addAll(items);
        // Example: total 50 and 20 goods after page 1 gives more true; once 50 goods are held, or
        // a page comes back empty, more turns false.
        more = !items.isEmpty() && goods.size() < total;
        notifyDataSetChanged();
    }

    /** While the list is scrolled down, the float views show "last visible goods/total". */
    public void showPosition(int position) {
        // Shown only past the second row, and only while the list can still scroll up.
        floatBtn.setVisibility(position > 1 && list.canScrollVertically(-1) ? View.VISIBLE : View.GONE);
        // Subtracts the headers and clamps to 0..total: with 1 header and last visible position 10
        // it shows "10"; over the header it shows "0".
        current.setText(String.valueOf(Math.max(0, Math.min(position + 1 - headers.length, total))));
        all.setText(String.valueOf(total));
        toTop.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any click other than to-top comes from the reload button. A failed append asks for the
        // same page again; otherwise page 1 reloads with the loading view.
        if (v == toTop) {
            list.scrollToPosition(0);
        } else if (append) {
            load(page, true);
        } else {
            reload(true);
        }
    }

    public int getSort() {
        return sort;
    }

    @Override
    public void onOrderChange(int sort) {
        // The new order goes into the query, so the reload of page 1 sends it.
        this.sort = sort;
        query.put("sort", sort);
        reload(true);
    }

    @Override
    public int getItemViewType(int position) {
        // With 2 headers and 5 goods: position 1 gives headers[1], position 4 a goods cell, and
        // position 7 gives footers[0].
        int footer = position - headers.length - goods.size();
        return position < headers.length ? headers[position]
                : footer < 0 ? R.layout.item_goods_list_grid : footers[footer];
    }

    @Override
    public int getItemCount() {
        return headers.length + goods.size() + footers.length;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is a layout id and is inflated directly. Any layout without its own case,
        // the goods grid included, gets a GoodsListLinearVH.
        View view = LayoutInflater.from(activity).inflate(viewType, parent, false);
        switch (viewType) {
            case R.layout.item_today_category_header1:
                return new TodayCategoryListHeader1VH(view, activity);
            case R.layout.item_today_category_header2:
                return new TodayCategoryListHeader2VH(view, activity);
            case R.layout.item_xbtj_header:
                return new XbtjHeaderVH(view, activity);
            case R.layout.item_xbtj_footer:
                return new XbtjFooterVH(view, activity);
            default:
                return new GoodsListLinearVH(view, activity);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GoodsListLinearVH) {
            // Goods are indexed past the headers; the click uses the bean captured here, together
            // with this page's fromType.
            final GoodsNormalBean bean = goods.get(position - headers.length);
            ((GoodsListLinearVH) holder).bindGoods(bean);
            holder.itemView.setOnClickListener(v -> {
                IntentGoodsDetailBean detail = new IntentGoodsDetailBean();
                detail.setId(bean.getId());
                detail.setFromType(fromType);
                GoodsDetailLauncher.launch(activity, detail);
            });
        } else if (holder instanceof TodayCategoryListHeader1VH) {
            ((TodayCategoryListHeader1VH) holder).setImageUrl(headerImage);
        } else if (holder instanceof TodayCategoryListHeader2VH) {
            ((TodayCategoryListHeader2VH) holder).orderView.setSort(sort);
            ((TodayCategoryListHeader2VH) holder).orderView.setOnOrderChangeListener(this);
        } else if (holder instanceof XbtjHeaderVH && banners != null) {
            ((XbtjHeaderVH) holder).setImageUrls(banners);
        } else if (holder instanceof XbtjFooterVH) {
            ((XbtjFooterVH) holder).bindLoadClick();
        }
    }
}
