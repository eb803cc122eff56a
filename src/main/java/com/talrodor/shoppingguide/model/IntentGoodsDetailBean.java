/*
 * Carries a tapped goods item's id, image, name, price, coupon value, sell count and an int
 * fromType to the screen that shows it. It is Serializable, so it can be put into an Intent as an
 * extra.
 */
package com.talrodor.shoppingguide.model;

import java.io.Serializable;

/** What a goods tap passes on to open the goods' page. */
public class IntentGoodsDetailBean implements Serializable {

    /**
     * Kept at 1L so an object serialized before a compatible change, such as an added field, still
     * reads back, with the new field left null or 0.
     */
    private static final long serialVersionUID = 1L;

    private String id;
    private String image;
    /**
     * A plain int with no set of values fixed here; 0 if setFromType was never called.
     */
    private int fromType;
    private String goodsName;
    private String price;
    private String coupon_value;
    private String sell_num;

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

    public int getFromType() {
        return fromType;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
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
}
