package com.talrodor.shoppingguide.util;

/** Builds the page names reported to the page statistics. */
public final class PageNameUtil {

    private PageNameUtil() {
    }

    public static String getPageName(String page, String id) {
        return page + "_" + id;
    }
}
