package com.talrodor.shoppingguide.presenter.fpresenter.contract;

/**
 * Loads and shows one category's goods grid.
 */
public interface IndexTodayCategoryPresenter {
    void setCurrentPosition(int position);

    void initList();

    void initExtraViews();

    void loadData(int requestCode);
}
