package com.talrodor.shoppingguide.presenter.fpresenter.contract;

/**
 * Loads and shows the new arrivals grid.
 */
public interface NewsArrivalPresenter {
    void loadPage(int position);

    void clearData();

    void loadFirstPage();
}
