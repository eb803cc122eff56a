package com.talrodor.shoppingguide.model.response;

import com.talrodor.shoppingguide.model.GoodsNormalBean;
import java.util.List;

/** Answer of goods/list: one page of goods. */
public class ResponseGoodsList extends BaseResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    /** Total count and the page's goods. */
    public static class Data {

        /**
         * ResponseNewGoods and ResponseSearchGoods inherit total and list, so renaming either
         * changes those answers too.
         */
        private int total;
        private List<GoodsNormalBean> list;

        public int getTotal() {
            return total;
        }

        public List<GoodsNormalBean> getList() {
            return list;
        }
    }
}
