/*
 * Joins a goods list page to one GoodsGridAdapter, which is built lazily from the page's views the
 * first time any method needs it. Paging, clearing and reloading are all handed to that single
 * adapter.
 */
package com.talrodor.shoppingguide.presenter.fpresenter;

import com.dataoke.shoppingguide.app762337.R;
import com.talrodor.shoppingguide.adapter.GoodsGridAdapter;
import com.talrodor.shoppingguide.presenter.fpresenter.contract.GoodsListPresenter;
import com.talrodor.shoppingguide.ui.fragment.contract.GoodsListView;

import java.util.Arrays;

/**
 * Presenter of the GoodsListView.
 */
public class GoodsListPresenterImpl implements GoodsListPresenter {

    private final GoodsListView view;
    private GoodsGridAdapter grid;

    public GoodsListPresenterImpl(GoodsListView view) {
        this.view = view;
    }

    /** The page's tag is its tab name; its place in nine_nine_tab_name, from 1, is the price band. */
    private GoodsGridAdapter grid() {
        // Every public method goes through grid(), so any of them may be called first and they all
        // share the same adapter.
        if (grid == null) {
            grid = new GoodsGridAdapter(view.getHostActivity(), view.getRecyclerGoodsList(),
                    view.getSwipeToLoadLayout(), view.getLoadingLayout(), view.getErrorReloadLayout(),
                    view.getHeaderLayout(), view.getHeaderContainer(), view.getHeaderTitle(),
                    view.getHeaderSubtitle(), view.getHeaderBar(), 10006, new int[0]);
            String[] names = view.getHostActivity().getResources().getStringArray(R.array.nine_nine_tab_name);
            // indexOf gives -1 when the tag is not in the array, so the tag becomes 0. The third
            // name, for example, gives 3.
            grid.query.put("tag", Arrays.asList(names).indexOf(view.getCategoryTag()) + 1);
            // Sort changes from the order view go straight to the grid.
            view.getOrderView().setOnOrderChangeListener(grid);
        }
        return grid;
    }

    @Override
    public void loadPage(int position) {
        grid().showPosition(position);
    }

    @Override
    public void clearData() {
        grid().clear();
    }

    @Override
    public void requestData(int requestCode) {
        // Only request code 70002 passes true to reload; every other code passes false.
        grid().reload(requestCode == 70002);
    }
}
