package com.talrodor.shoppingguide.model.response;

import com.talrodor.shoppingguide.model.GoodsNormalBean;
import java.util.List;

/** Answer of search/goods: one page of found goods and recommended goods. */
public class ResponseSearchGoods extends BaseResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    /** Total count, the page's goods and the recommended goods. */
    public static class Data extends ResponseGoodsList.Data {

        /**
         * Held apart from the inherited list and total. Null when the key is absent.
         */
        private List<GoodsNormalBean> recommend;

        public List<GoodsNormalBean> getRecommend() {
            return recommend;
        }
    }
}
