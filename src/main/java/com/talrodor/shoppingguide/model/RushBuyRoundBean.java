/*
 * Holds one round from ddq/rounds. DdqPresenterImpl copies round_show, status_text and value into
 * the round's tab, and selects the round whose current is 1.
 */
package com.talrodor.shoppingguide.model;

import java.io.Serializable;

/** One rush-buy round of today (route ddq/rounds). */
public class RushBuyRoundBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private String value;
    private String round_show;
    private int status;
    private String status_text;
    /**
     * If several rounds have current == 1, DdqPresenterImpl selects the last one; any other value
     * never selects the round.
     */
    private int current;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getRound_show() {
        return round_show;
    }

    public int getStatus() {
        return status;
    }

    public String getStatus_text() {
        return status_text;
    }

    public int getCurrent() {
        return current;
    }
}
