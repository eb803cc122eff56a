/*
 * Maps the search/hot answer: status and msg come from BaseResponse, and data holds two lists of
 * Goods_Search_Hot_New, one for hot words and one for categories. DtkSearchPresenterImpl reads
 * both lists only when status is 0 and shows each list as its own tag section.
 */
package com.talrodor.shoppingguide.model.response;

import com.talrodor.shoppingguide.model.db.Goods_Search_Hot_New;
import java.util.List;

/** Answer of search/hot: hot words and search categories. */
public class ResponseSearchHot extends BaseResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    /** Hot words and categories. */
    public static class Data {

        /**
         * Null if the key is missing from the JSON; the tag section calls isEmpty on it.
         */
        private List<Goods_Search_Hot_New> hot;
        private List<Goods_Search_Hot_New> category;

        public List<Goods_Search_Hot_New> getHot() {
            return hot;
        }

        public List<Goods_Search_Hot_New> getCategory() {
            return category;
        }
    }
}
