package com.talrodor.shoppingguide.presenter.fpresenter;

import com.talrodor.shoppingguide.presenter.fpresenter.contract.NewsArrivalPresenter;
import com.talrodor.shoppingguide.ui.fragment.contract.NewsArrivalView;

/**
 * Presenter of the NewsArrivalView.
 */
public class NewsArrivalPresenterImpl implements NewsArrivalPresenter {

    private final NewsArrivalView view;

    public NewsArrivalPresenterImpl(NewsArrivalView view) {
        this.view = view;
    }

    @Override
    public void loadPage(int position) {
    }

    @Override
    public void clearData() {
    }

    @Override
    public void loadFirstPage() {
    }
}
