package com.talrodor.shoppingguide.presenter.fpresenter.contract;

import com.talrodor.shoppingguide.model.db.Goods_Search_Hot_New;

/**
 * Search page: input, hot words, history and search.
 */
public interface DtkSearchPresenter {
    void initSearchInput();

    void loadHotKeywords();

    void searchKeyword(Goods_Search_Hot_New keyword);

    void refreshSearchHistory();
}
