package com.talrodor.shoppingguide.ui.widget.tablayout;

/** One tab of CustomTabLayout: its title, an optional subtitle shown under it, and a caller value. */
public class TabItem {

    private String title;
    private String value;
    private String subTitle;

    public TabItem() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }
}
