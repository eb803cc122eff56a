package com.talrodor.shoppingguide.model;

/** One banner page of the Today tab. */
public class TodayNewBannerBean {

    /**
     * Named image to match the JSON key Gson fills it from.
     */
    private String image;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
