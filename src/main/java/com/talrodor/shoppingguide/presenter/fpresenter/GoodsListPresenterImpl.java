package com.talrodor.shoppingguide.presenter.fpresenter;

import com.talrodor.shoppingguide.presenter.fpresenter.contract.GoodsListPresenter;
import com.talrodor.shoppingguide.ui.fragment.contract.GoodsListView;

/**
 * Presenter of the GoodsListView.
 */
public class GoodsListPresenterImpl implements GoodsListPresenter {

    private final GoodsListView view;

    public GoodsListPresenterImpl(GoodsListView view) {
        this.view = view;
    }

    @Override
    public void loadPage(int position) {
    }

    @Override
    public void clearData() {
    }

    @Override
    public void requestData(int requestCode) {
    }
}
