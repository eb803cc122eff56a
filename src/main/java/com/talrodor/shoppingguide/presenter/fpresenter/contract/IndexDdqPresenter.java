package com.talrodor.shoppingguide.presenter.fpresenter.contract;

/**
 * Loads and shows one rush round's goods.
 */
public interface IndexDdqPresenter {
    void setCurrentPosition(int position);

    void initList();

    void loadData(int requestCode);
}
