/*
 * Loads the goods for one round and hands the banners and the list to a RecDdqGoodsListAdapter. It
 * also switches the loading, error, empty and refresh states. initList must run before a reply
 * arrives, because showGoods writes to the adapter that initList creates. Both a reply and an
 * error end in showGoods, which decides what is visible.
 */
package com.talrodor.shoppingguide.presenter.fpresenter;

import android.view.View;

import com.talrodor.shoppingguide.adapter.RecDdqGoodsListAdapter;
import com.talrodor.shoppingguide.model.response.ResponseDdqGoods;
import com.talrodor.shoppingguide.network.ApiClient;
import com.talrodor.shoppingguide.network.ParamUtils;
import com.talrodor.shoppingguide.presenter.fpresenter.contract.IndexDdqPresenter;
import com.talrodor.shoppingguide.ui.fragment.contract.IndexDdqView;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Presenter of the IndexDdqView.
 */
public class IndexDdqPresenterImpl implements IndexDdqPresenter {

    private final IndexDdqView view;
    private RecDdqGoodsListAdapter adapter;

    public IndexDdqPresenterImpl(IndexDdqView view) {
        this.view = view;
    }

    /**
     * The position is ignored.
     */
    @Override
    public void setCurrentPosition(int position) {
    }

    @Override
    public void initList() {
        adapter = new RecDdqGoodsListAdapter(view.getHostActivity());
        view.getRecyclerView().setAdapter(adapter);
        // Retry passes 70004, the only code that shows the full loading layout.
        view.getErrorReloadButton().setOnClickListener(v -> loadData(70004));
    }

    @Override
    public void loadData(int requestCode) {
        // Other request codes leave the loading layout as it is.
        if (requestCode == 70004) {
            view.getLoadingLayout().setVisibility(View.VISIBLE);
        }
        // The error layout is hidden before each request, and showGoods shows it again if no data
        // comes back.
        view.getErrorLinearLayout().setVisibility(View.GONE);
        Map<String, Object> params = new HashMap<>();
        params.put("r", ParamUtils.encode("ddq/goods"));
        params.put("round", ParamUtils.encode(view.getRoundBean().getValue()));
        ApiClient.getService("http://api.shopguide.example/").getDdqGoods(ParamUtils.signParams(params, view.getHostActivity()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseDdqGoods>() {
                    @Override
                    public void call(ResponseDdqGoods response) {
                        // Only status 0 passes data on. Any other status, a null reply or a thrown
                        // error reaches showGoods as null.
                        showGoods(response != null && response.getStatus() == 0 ? response.getData() : null);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        showGoods(null);
                    }
                });
    }

    private void showGoods(ResponseDdqGoods.Data data) {
        // The pager may have dropped the page's view while the request ran.
        if (view.getRecyclerView() == null) {
            return;
        }
        // Both indicators are cleared whatever the result.
        view.getLoadingLayout().setVisibility(View.GONE);
        view.getSwipeLayout().setRefreshing(false);
        if (data == null) {
            view.getErrorLinearLayout().setVisibility(View.VISIBLE);
            return;
        }
        // An empty list shows the empty layout, but the adapter is still given the banners and the
        // empty list.
        view.getEmptyBaseLayout().setVisibility(data.getList().isEmpty() ? View.VISIBLE : View.GONE);
        adapter.setData(data.getBanners(), data.getList());
    }
}
