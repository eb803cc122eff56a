/*
 * Runs one category page of the Today tab through a lazily built GoodsGridAdapter that queries by
 * category id and uses two header layouts. While the list scrolls, it keeps the page's own sort
 * bar in step with the grid's sort. The header picture is read from
 * TodayNewsPresenter.todayClassifyList, so that list must be filled before initExtraViews runs.
 */
package com.talrodor.shoppingguide.presenter.fpresenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dataoke.shoppingguide.app762337.R;
import com.talrodor.shoppingguide.adapter.GoodsGridAdapter;
import com.talrodor.shoppingguide.model.db.Today_Classify;
import com.talrodor.shoppingguide.network.ParamUtils;
import com.talrodor.shoppingguide.presenter.fpresenter.contract.IndexTodayCategoryPresenter;
import com.talrodor.shoppingguide.ui.fragment.contract.IndexTodayCategoryView;

/**
 * Presenter of the IndexTodayCategoryView.
 */
public class IndexTodayCategoryPresenterImpl implements IndexTodayCategoryPresenter {

    private final IndexTodayCategoryView view;
    private GoodsGridAdapter grid;

    public IndexTodayCategoryPresenterImpl(IndexTodayCategoryView view) {
        this.view = view;
    }

    private GoodsGridAdapter grid() {
        if (grid == null) {
            grid = new GoodsGridAdapter(view.getHostActivity(), view.getRecyclerView(), view.getSwipeLayout(),
                    view.getLoadingLayout(), view.getErrorLinearLayout(), view.getNewsEmptyLayout(),
                    view.getNewsLinearLayout(), view.getNewsTitleTextView(), view.getNewsSubTextView(),
                    view.getNewsFooterLayout(), 10003,
                    new int[]{R.layout.item_today_category_header1, R.layout.item_today_category_header2});
            // The category id goes into the grid's query map encoded, the same way request
            // parameters are encoded elsewhere.
            grid.query.put("cid", ParamUtils.encode(view.getCategoryId()));
            view.getOrderView().setOnOrderChangeListener(grid);
            view.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
                /** The page's own sort bar shows the grid's sort while header 2 is off screen. */
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    // A first visible position above 1 means positions 0 and 1 are out of view. At
                    // position 2, for example, the bar is shown.
                    boolean away = view.getLayoutManager().findFirstVisibleItemPosition() > 1;
                    // The sort is copied only when the bar is about to appear, so it matches the
                    // grid's sort at that moment.
                    if (away && view.getOrderView().getVisibility() != View.VISIBLE) {
                        view.getOrderView().setSort(grid.getSort());
                    }
                    view.getOrderView().setVisibility(away ? View.VISIBLE : View.GONE);
                }
            });
        }
        return grid;
    }

    @Override
    public void setCurrentPosition(int position) {
        // The position is passed to the grid unchanged.
        grid().showPosition(position);
    }

    @Override
    public void initList() {
        // Initialising the list only clears the grid; loading happens in loadData.
        grid().clear();
    }

    /** Header 1 shows the category's picture. */
    @Override
    public void initExtraViews() {
        for (Today_Classify classify : TodayNewsPresenter.todayClassifyList) {
            // The loop does not stop at a match, so if several entries share the id, the last
            // one's image wins.
            if (classify.getCid().equals(view.getCategoryId())) {
                grid().headerImage = classify.getImage();
            }
        }
    }

    @Override
    public void loadData(int requestCode) {
        // Only request code 70002 passes true to reload; every other code passes false.
        grid().reload(requestCode == 70002);
    }
}
