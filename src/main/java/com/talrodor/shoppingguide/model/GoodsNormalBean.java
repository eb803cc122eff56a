/*
 * Holds one goods item of a list answer, filled by Gson from the API's JSON through field names,
 * so each field name must match its JSON key exactly. Price, coupon value and sell count are kept
 * as strings, so callers parse them before doing arithmetic. is_new, is_video, goods_tag_icon and
 * price_tag have getters but no setters, so only parsing fills them.
 */
package com.talrodor.shoppingguide.model;

/** One goods of a list (the API's goods object). */
public class GoodsNormalBean {

    private String id;
    private String title;
    private String image;
    private String price;
    private String coupon_value;
    private String sell_num;
    /**
     * Parsed as an int, so a non-numeric JSON value makes Gson fail the parse of the whole answer;
     * 0 when the key is absent.
     */
    private int is_new;
    private int is_video;
    private String goods_tag_icon;
    private String price_tag;
    private String cid;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCoupon_value() {
        return coupon_value;
    }

    public void setCoupon_value(String coupon_value) {
        this.coupon_value = coupon_value;
    }

    public String getSell_num() {
        return sell_num;
    }

    public void setSell_num(String sell_num) {
        this.sell_num = sell_num;
    }

    public int getIs_new() {
        return is_new;
    }

    public int getIs_video() {
        return is_video;
    }

    public String getGoods_tag_icon() {
        return goods_tag_icon;
    }

    public String getPrice_tag() {
        return price_tag;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }
}
