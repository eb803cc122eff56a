package com.talrodor.shoppingguide.model.response;

/** Answer of goods/link and app/page: one page address. */
public class ResponseUrl extends BaseResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    /** The page's address. */
    public static class Data {

        /**
         * ResponseEveryRushIntentData reuses this shape, so a change here reaches ddq/miu too.
         */
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
