package com.talrodor.shoppingguide.model.response;

import com.talrodor.shoppingguide.model.EveryRushGoodsBean;
import java.util.List;

/** Answer of ddq/every with rob=1: the rushing goods. */
public class ResponseEveryRush extends BaseResponse {

    /**
     * Gson leaves this null when the key is absent.
     */
    private List<EveryRushGoodsBean> data;

    public List<EveryRushGoodsBean> getData() {
        return data;
    }
}
