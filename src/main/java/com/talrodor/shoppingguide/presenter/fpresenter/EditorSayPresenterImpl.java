package com.talrodor.shoppingguide.presenter.fpresenter;

import android.view.KeyEvent;
import com.talrodor.shoppingguide.presenter.fpresenter.contract.EditorSayPresenter;
import com.talrodor.shoppingguide.ui.fragment.contract.EditorSayView;

/**
 * Presenter of the EditorSayView.
 */
public class EditorSayPresenterImpl implements EditorSayPresenter {

    private final EditorSayView view;

    public EditorSayPresenterImpl(EditorSayView view) {
        this.view = view;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public void initWebView() {
    }

    @Override
    public void loadPage() {
    }

    @Override
    public void refresh() {
    }
}
