package com.talrodor.shoppingguide.presenter.fpresenter;

import com.dataoke.shoppingguide.app762337.R;
import com.talrodor.shoppingguide.adapter.GoodsGridAdapter;
import com.talrodor.shoppingguide.presenter.apresenter.XbtjPresenter;
import com.talrodor.shoppingguide.presenter.fpresenter.contract.NewsArrivalPresenter;
import com.talrodor.shoppingguide.ui.fragment.contract.NewsArrivalView;

/**
 * Presenter of the NewsArrivalView.
 */
public class NewsArrivalPresenterImpl implements NewsArrivalPresenter {

    private final NewsArrivalView view;
    private GoodsGridAdapter grid;

    public NewsArrivalPresenterImpl(NewsArrivalView view) {
        this.view = view;
    }

    private GoodsGridAdapter grid() {
        if (grid == null) {
            // This page passes no loading layout.
            grid = new GoodsGridAdapter(view.getHostActivity(), view.getRecyclerNewsArrival(),
                    view.getSwipeToLoadLayout(), null, view.getErrorReloadLayout(), view.getHeaderLayout(),
                    view.getHeaderContainer(), view.getHeaderTitle(), view.getHeaderSubtitle(), view.getHeaderBar(),
                    10001, new int[]{R.layout.item_xbtj_header}, R.layout.item_xbtj_footer);
            // The static reference is only set once grid() has run through one of the calls below.
            XbtjPresenter.arrivals = this;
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
    public void loadFirstPage() {
        // Day 0 starts again from the newest arrivals.
        grid().query.put("day", 0);
        grid.reload(true);
    }

    /** Appends the arrivals of the day before the ones shown last. */
    public void loadYesterday() {
        // Counts from the grid's day, not the query's, e.g. grid.day 0 asks for day 1.
        grid().query.put("day", grid.day + 1);
        grid.load(1, true);
    }
}
