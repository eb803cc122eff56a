package com.talrodor.shoppingguide.model;

/** One banner of a rush-buy round (route ddq/goods). */
public class RushBuyBannerBean {

    /**
     * Named url to match the JSON key Gson fills it from.
     */
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
