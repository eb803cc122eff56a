package com.talrodor.shoppingguide.model.response;

/** The envelope every API answer shares: status (0 = ok) and message. */
public class BaseResponse {

    /**
     * Callers shown treat only 0 as success and skip the data otherwise.
     */
    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
