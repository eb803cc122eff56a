package com.talrodor.shoppingguide.presenter.fpresenter.contract;

/**
 * Loads today's rush rounds as the DDQ tab's pages.
 */
public interface DdqPresenter {
    void initTabs();

    void loadRound(int position, String round);
}
