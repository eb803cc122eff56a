package com.talrodor.shoppingguide.model;

/** One banner page of a festival promotion. */
public class CommonDoubleElevenBean {

    /**
     * Picture address of this page, as parsed from the answer.
     */
    private String image;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
