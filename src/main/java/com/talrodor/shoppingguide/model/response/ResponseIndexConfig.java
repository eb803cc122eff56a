package com.talrodor.shoppingguide.model.response;

/** Answer of index/config: the Today tab's settings. */
public class ResponseIndexConfig extends BaseResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    /** Logo, hot-search text, effects page and half-price banner. */
    public static class Data {

        /**
         * All four are plain strings and null when their key is missing, so each use must allow
         * for null.
         */
        private String logo;
        private String hot_search;
        private String effects_url;
        private String half_banner;

        public String getLogo() {
            return logo;
        }

        public String getHot_search() {
            return hot_search;
        }

        public String getEffects_url() {
            return effects_url;
        }

        public String getHalf_banner() {
            return half_banner;
        }
    }
}
