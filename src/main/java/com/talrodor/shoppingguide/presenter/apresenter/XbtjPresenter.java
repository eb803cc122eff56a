package com.talrodor.shoppingguide.presenter.apresenter;

/**
 * New arrivals ("xbtj") actions reached from the list's footer.
 */
public class XbtjPresenter {

    public static void loadYesterdayGoods() {
    }
}
