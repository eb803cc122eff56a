package com.talrodor.shoppingguide.model.response;

/** Answer of ddq/miu: the page of one goods' rush. */
public class ResponseEveryRushIntentData extends BaseResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /** The rush page's address. */
    public static class Data {

        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
