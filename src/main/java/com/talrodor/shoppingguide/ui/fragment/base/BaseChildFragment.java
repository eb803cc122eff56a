package com.talrodor.shoppingguide.ui.fragment.base;

/**
 * Base of the pages inside a tab's pager; the tab reloads a page through initData or refreshData.
 */
public abstract class BaseChildFragment extends BaseFragment {

    protected boolean isDataLoaded;

    @Override
    protected boolean initDataOnCreate() {
        return false;
    }

    @Override
    public void initData() {
    }

    public void refreshData() {
        initData();
    }

    /**
     * A pull-down reload takes the same path as the tab's refreshData.
     */
    public void onSwipeRefresh() {
        refreshData();
    }

    public void initPlaceholder() {
    }
}
