/*
 * Holds one category from index/classify with its cid, title and image, filled by Gson through
 * field names that must match the JSON keys.
 */
package com.talrodor.shoppingguide.model.db;

/** One goods category of the Today tab (route index/classify). */
public class Today_Classify {

    private String cid;
    private String title;
    private String image;

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
