package com.talrodor.shoppingguide.presenter.fpresenter;

import com.talrodor.shoppingguide.presenter.fpresenter.contract.IndexDdqPresenter;
import com.talrodor.shoppingguide.ui.fragment.contract.IndexDdqView;

/**
 * Presenter of the IndexDdqView.
 */
public class IndexDdqPresenterImpl implements IndexDdqPresenter {

    private final IndexDdqView view;

    public IndexDdqPresenterImpl(IndexDdqView view) {
        this.view = view;
    }

    @Override
    public void setCurrentPosition(int position) {
    }

    @Override
    public void initList() {
    }

    @Override
    public void loadData(int requestCode) {
    }
}
