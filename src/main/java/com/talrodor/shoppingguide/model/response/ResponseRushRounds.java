package com.talrodor.shoppingguide.model.response;

import com.talrodor.shoppingguide.model.RushBuyRoundBean;
import java.util.List;

/** Answer of ddq/rounds: today's rush rounds. */
public class ResponseRushRounds extends BaseResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    /** The server's clock (epoch seconds) and the rounds. */
    public static class Data {

        /**
         * Seconds, the same unit as the timestamp ParamUtils sends.
         */
        private long server_time;
        /**
         * List order becomes the tab order in DdqPresenterImpl.
         */
        private List<RushBuyRoundBean> rounds;

        public long getServer_time() {
            return server_time;
        }

        public List<RushBuyRoundBean> getRounds() {
            return rounds;
        }
    }
}
