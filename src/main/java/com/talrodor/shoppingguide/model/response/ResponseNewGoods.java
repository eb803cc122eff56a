package com.talrodor.shoppingguide.model.response;

import com.talrodor.shoppingguide.model.GoodsNormalBean;
import java.util.List;

/** Answer of goods/new: one page of a day's arrivals and their banners. */
public class ResponseNewGoods extends BaseResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    /** Total count, the page's goods and the banner image addresses. */
    public static class Data extends ResponseGoodsList.Data {

        /**
         * Plain strings, unlike ddq/goods' banner beans. total and list come from
         * ResponseGoodsList.Data.
         */
        private List<String> banners;

        public List<String> getBanners() {
            return banners;
        }
    }
}
