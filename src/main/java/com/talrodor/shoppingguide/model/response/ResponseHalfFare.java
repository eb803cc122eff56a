package com.talrodor.shoppingguide.model.response;

import com.talrodor.shoppingguide.model.HalfFareDataBean;
import java.util.List;

/** Answer of ddq/every with rob=2: the coming goods. */
public class ResponseHalfFare extends BaseResponse {

    /**
     * Gson leaves this null when the key is absent.
     */
    private List<HalfFareDataBean> data;

    public List<HalfFareDataBean> getData() {
        return data;
    }
}
