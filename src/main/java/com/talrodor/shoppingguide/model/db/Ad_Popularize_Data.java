package com.talrodor.shoppingguide.model.db;

/** The floating ad of the Today tab (route index/ad). */
public class Ad_Popularize_Data {

    private String id;
    private String image;
    /**
     * Field names match the JSON keys Gson fills them from.
     */
    private String url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /** The image under the name AdBannerHolder reads. */
    public String getImg_url() {
        // Returns the same field as getImage, so the two names always agree.
        return image;
    }
}
