package com.talrodor.shoppingguide.presenter.fpresenter;

import com.talrodor.shoppingguide.presenter.fpresenter.contract.DdqPresenter;
import com.talrodor.shoppingguide.ui.fragment.contract.DdqView;

/**
 * Presenter of the DdqView.
 */
public class DdqPresenterImpl implements DdqPresenter {

    private final DdqView view;

    public DdqPresenterImpl(DdqView view) {
        this.view = view;
    }

    @Override
    public void initTabs() {
    }

    @Override
    public void loadRound(int position, String round) {
    }
}
