package com.talrodor.shoppingguide.model.response;

/** Answer of app/version: the newest version and the share link. */
public class ResponseVersion extends BaseResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    /** Version name and code, download and share addresses. */
    public static class Data {

        private String version_name;
        /**
         * version_code is 0 when the key is missing; version_name is kept as text.
         */
        private int version_code;
        private String download_url;
        private String share_url;

        public String getVersion_name() {
            return version_name;
        }

        public int getVersion_code() {
            return version_code;
        }

        public String getDownload_url() {
            return download_url;
        }

        public String getShare_url() {
            return share_url;
        }
    }
}
