package com.talrodor.shoppingguide.model.response;

import com.talrodor.shoppingguide.model.db.Ad_Popularize_Data;

/** Answer of index/ad: the floating ad (empty image = no ad). */
public class ResponseFloatAd extends BaseResponse {

    /**
     * Gson leaves this null when the key is absent.
     */
    private Ad_Popularize_Data data;

    public Ad_Popularize_Data getData() {
        return data;
    }
}
