package com.talrodor.shoppingguide.presenter.fpresenter.contract;

/**
 * Fills the Mine tab and handles its rows.
 */
public interface PersonalPresenter {
    void loadData();

    void openPage(int code);

    void trackClick(int code);

    void clearCache();

    void share();

    void updateOld();

    void updatePro();
}
