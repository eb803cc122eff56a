package com.talrodor.shoppingguide.model;

/** One banner page of the half-price tab. */
public class EveryRushBannerBean {

    /**
     * Picture address of this page, as parsed from the answer.
     */
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
