package com.talrodor.shoppingguide.presenter.fpresenter;

import com.talrodor.shoppingguide.model.db.Goods_Search_Hot_New;
import com.talrodor.shoppingguide.presenter.fpresenter.contract.DtkSearchPresenter;
import com.talrodor.shoppingguide.ui.fragment.views.DtkSearchView;

/**
 * Presenter of the DtkSearchView.
 */
public class DtkSearchPresenterImpl implements DtkSearchPresenter {

    private final DtkSearchView view;

    public DtkSearchPresenterImpl(DtkSearchView view) {
        this.view = view;
    }

    @Override
    public void initSearchInput() {
    }

    @Override
    public void loadHotKeywords() {
    }

    @Override
    public void searchKeyword(Goods_Search_Hot_New keyword) {
    }

    @Override
    public void refreshSearchHistory() {
    }
}
