/*
 * Holds the numeric id and the string code of a buy order.
 */
package com.edu24.data.server.entity;

import java.io.Serializable;

public class FreeGoodsOrderBean implements Serializable {
    public long buyOrderId;
    public String buyOrderCode;
}
