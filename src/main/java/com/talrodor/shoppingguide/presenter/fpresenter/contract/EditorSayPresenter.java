package com.talrodor.shoppingguide.presenter.fpresenter.contract;

import android.view.KeyEvent;

/**
 * Shows the editor's page in the web view.
 */
public interface EditorSayPresenter {
    boolean onKeyDown(int keyCode, KeyEvent event);

    void initWebView();

    void loadPage();

    void refresh();
}
