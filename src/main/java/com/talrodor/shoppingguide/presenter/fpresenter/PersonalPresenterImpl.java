package com.talrodor.shoppingguide.presenter.fpresenter;

import com.talrodor.shoppingguide.presenter.fpresenter.contract.PersonalPresenter;
import com.talrodor.shoppingguide.ui.fragment.contract.PersonalView;

/**
 * Presenter of the PersonalView.
 */
public class PersonalPresenterImpl implements PersonalPresenter {

    private final PersonalView view;

    public PersonalPresenterImpl(PersonalView view) {
        this.view = view;
    }

    @Override
    public void loadData() {
    }

    @Override
    public void openPage(int code) {
    }

    @Override
    public void trackClick(int code) {
    }

    @Override
    public void clearCache() {
    }

    @Override
    public void share() {
    }

    @Override
    public void updateOld() {
    }

    @Override
    public void updatePro() {
    }
}
