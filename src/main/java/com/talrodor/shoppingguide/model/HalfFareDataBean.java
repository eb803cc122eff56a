/*
 * Holds one item of a ddq/every answer with rob=2, filled by Gson through field names that match
 * the JSON keys. original_price, start_time, qiang_sort and server_time have only getters, so
 * parsing alone sets them. countTime has a setter, so code can write a value onto an item after it
 * is parsed.
 */
package com.talrodor.shoppingguide.model;

/** One half-price goods whose rush is coming (route ddq/every, rob=2). */
public class HalfFareDataBean {

    private String id;
    private String title;
    private String image;
    private String price;
    private String original_price;
    private String sell_num;
    private String start_time;
    private String qiang_sort;
    /**
     * Parsed as a long; a non-numeric JSON value fails the parse of the whole list.
     */
    private long server_time;
    /**
     * Stays 0 until setCountTime is called, unless the JSON itself carries a countTime key.
     */
    private long countTime;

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

    public String getOriginal_price() {
        return original_price;
    }

    public String getSell_num() {
        return sell_num;
    }

    public void setSell_num(String sell_num) {
        this.sell_num = sell_num;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getQiang_sort() {
        return qiang_sort;
    }

    public long getServer_time() {
        return server_time;
    }

    public long getCountTime() {
        return countTime;
    }

    public void setCountTime(long countTime) {
        this.countTime = countTime;
    }
}
