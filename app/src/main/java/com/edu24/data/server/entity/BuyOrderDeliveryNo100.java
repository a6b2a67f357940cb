/*
 * One entry of a delivery record: a context text, a time kept as a long, a state code and its
 * message.
 */
package com.edu24.data.server.entity;

import java.io.Serializable;

public class BuyOrderDeliveryNo100 implements Serializable {
    public String context;
    public long time;
    public String stateMsg;
    public int state;

    public String getContext() {
        return context;
    }

    public long getTime() {
        return time;
    }

    public String getStateMsg() {
        return stateMsg;
    }

    public int getState() {
        return state;
    }
}
