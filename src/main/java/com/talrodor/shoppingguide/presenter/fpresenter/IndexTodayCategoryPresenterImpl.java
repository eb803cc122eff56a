package com.talrodor.shoppingguide.presenter.fpresenter;

import com.talrodor.shoppingguide.presenter.fpresenter.contract.IndexTodayCategoryPresenter;
import com.talrodor.shoppingguide.ui.fragment.contract.IndexTodayCategoryView;

/**
 * Presenter of the IndexTodayCategoryView.
 */
public class IndexTodayCategoryPresenterImpl implements IndexTodayCategoryPresenter {

    private final IndexTodayCategoryView view;

    public IndexTodayCategoryPresenterImpl(IndexTodayCategoryView view) {
        this.view = view;
    }

    @Override
    public void setCurrentPosition(int position) {
    }

    @Override
    public void initList() {
    }

    @Override
    public void initExtraViews() {
    }

    @Override
    public void loadData(int requestCode) {
    }
}
