package com.talrodor.shoppingguide.model.response;

import com.talrodor.shoppingguide.model.GoodsNormalBean;
import java.util.List;

/** Answer of search/goods: one page of found goods and recommended goods. */
public class ResponseSearchGoods extends BaseResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /** Total count, page number, the page's goods and the recommended goods. */
    public static class Data {

        private int total;
        private int page;
        private List<GoodsNormalBean> list;
        private List<GoodsNormalBean> recommend;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public List<GoodsNormalBean> getList() {
            return list;
        }

        public void setList(List<GoodsNormalBean> list) {
            this.list = list;
        }

        public List<GoodsNormalBean> getRecommend() {
            return recommend;
        }

        public void setRecommend(List<GoodsNormalBean> recommend) {
            this.recommend = recommend;
        }
    }
}
