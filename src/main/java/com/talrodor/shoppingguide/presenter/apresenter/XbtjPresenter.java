package com.talrodor.shoppingguide.presenter.apresenter;

import com.talrodor.shoppingguide.presenter.fpresenter.NewsArrivalPresenterImpl;

/**
 * New arrivals ("xbtj") actions reached from the list's footer.
 */
public class XbtjPresenter {

    /** The new-arrivals list the footer belongs to. */
    public static NewsArrivalPresenterImpl arrivals;

    public static void loadYesterdayGoods() {
        // arrivals is a static set elsewhere; until it is set, this does nothing.
        if (arrivals != null) {
            arrivals.loadYesterday();
        }
    }
}
