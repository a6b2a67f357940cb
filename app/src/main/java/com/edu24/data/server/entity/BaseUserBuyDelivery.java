/*
 * Holds a buy type code and an object name, each read through a plain getter.
 */
package com.edu24.data.server.entity;

import java.io.Serializable;

public class BaseUserBuyDelivery implements Serializable {
    public int buyType;
    public String objName;

    public int getBuyType() {
        return buyType;
    }

    public String getObjName() {
        return objName;
    }
}
