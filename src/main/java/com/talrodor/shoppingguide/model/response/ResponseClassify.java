package com.talrodor.shoppingguide.model.response;

import com.talrodor.shoppingguide.model.db.Today_Classify;
import java.util.List;

/** Answer of index/classify: the categories in pager order. */
public class ResponseClassify extends BaseResponse {

    /**
     * Gson leaves this null when the key is absent.
     */
    private List<Today_Classify> data;

    public List<Today_Classify> getData() {
        return data;
    }
}
