/*
 * Wires the all-search screen's text box and search icon: an editor action or a tap on the icon
 * opens SearchResultActivity with the typed text. searchKeyword and searchClipboardKeyword open it
 * with the keyword's name. Every path passes true as the third argument, while
 * DtkSearchPresenterImpl passes false.
 */
package com.talrodor.shoppingguide.presenter.fpresenter;

import com.talrodor.shoppingguide.model.db.Goods_Search_Hot_New;
import com.talrodor.shoppingguide.presenter.fpresenter.contract.AllSearchPresenter;
import com.talrodor.shoppingguide.ui.activity.SearchResultActivity;
import com.talrodor.shoppingguide.ui.fragment.views.AllSearchView;

/**
 * Presenter of the AllSearchView.
 */
public class AllSearchPresenterImpl implements AllSearchPresenter {

    private final AllSearchView view;

    public AllSearchPresenterImpl(AllSearchView view) {
        this.view = view;
    }

    @Override
    public void initSearchInput() {
        view.getEditText().setOnEditorActionListener((v, actionId, event) -> {
            searchTyped();
            // Returns true for every actionId, so any editor action key starts a search and the
            // action is consumed.
            return true;
        });
        view.getRightIconLayout().setOnClickListener(v -> searchTyped());
    }

    private void searchTyped() {
        // Sends the raw text, which is neither trimmed nor checked for being empty.
        SearchResultActivity.start(view.getHostActivity(), view.getEditText().getText().toString(), true);
    }

    @Override
    public void searchClipboardKeyword(Goods_Search_Hot_New keyword) {
        searchKeyword(keyword);
    }

    @Override
    public void searchKeyword(Goods_Search_Hot_New keyword) {
        SearchResultActivity.start(view.getHostActivity(), keyword.getName(), true);
    }
}
