/*
 * Holds one hot word or category from search/hot. Only name has a getter, and the search
 * presenters both show and search by it.
 */
package com.talrodor.shoppingguide.model.db;

/** A hot search word or search category (route search/hot). */
public class Goods_Search_Hot_New {

    private String name;
    private String describe;
    private int act;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setAct(int act) {
        this.act = act;
    }
}
