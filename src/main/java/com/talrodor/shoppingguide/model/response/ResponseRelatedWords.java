package com.talrodor.shoppingguide.model.response;

import java.util.List;

/** Answer of search/related: words containing the typed keyword. */
public class ResponseRelatedWords extends BaseResponse {

    /**
     * Gson leaves this null when the key is absent.
     */
    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
