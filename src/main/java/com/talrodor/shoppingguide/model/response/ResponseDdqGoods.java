package com.talrodor.shoppingguide.model.response;

import com.talrodor.shoppingguide.model.GoodsNormalBean;
import com.talrodor.shoppingguide.model.RushBuyBannerBean;
import java.util.List;

/** Answer of ddq/goods: banners and goods of one round. */
public class ResponseDdqGoods extends BaseResponse {

    /**
     * Null when the answer has no data key.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    /** The round's banners and goods. */
    public static class Data {

        /**
         * Each list is null if its key is absent, independently of the other.
         */
        private List<RushBuyBannerBean> banners;
        private List<GoodsNormalBean> list;

        public List<RushBuyBannerBean> getBanners() {
            return banners;
        }

        public List<GoodsNormalBean> getList() {
            return list;
        }
    }
}
