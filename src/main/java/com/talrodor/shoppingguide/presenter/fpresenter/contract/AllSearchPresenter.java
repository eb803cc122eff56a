package com.talrodor.shoppingguide.presenter.fpresenter.contract;

import com.talrodor.shoppingguide.model.db.Goods_Search_Hot_New;

/**
 * Whole-net search page: input and search.
 */
public interface AllSearchPresenter {
    void initSearchInput();

    void searchClipboardKeyword(Goods_Search_Hot_New keyword);

    void searchKeyword(Goods_Search_Hot_New keyword);
}
