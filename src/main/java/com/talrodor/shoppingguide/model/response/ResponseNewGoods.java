package com.talrodor.shoppingguide.model.response;

import com.talrodor.shoppingguide.model.GoodsNormalBean;
import java.util.List;

/** Answer of goods/new: one page of a day's arrivals and their banners. */
public class ResponseNewGoods extends BaseResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /** Total count, page number, the page's goods and the banner image addresses. */
    public static class Data {

        private int total;
        private int page;
        private List<GoodsNormalBean> list;
        private List<String> banners;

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

        public List<String> getBanners() {
            return banners;
        }

        public void setBanners(List<String> banners) {
            this.banners = banners;
        }
    }
}
