package com.talrodor.shoppingguide.presenter.fpresenter.contract;

/**
 * Loads and shows a 9.9 tab page's goods grid.
 */
public interface GoodsListPresenter {
    void loadPage(int position);

    void clearData();

    void requestData(int requestCode);
}
