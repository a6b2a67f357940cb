/*
 * Serializable gift entry with an integer giftType, a name and a picture URL, each read through a
 * getter.
 */
package com.edu24.data.server.goodsdetail.entity;

import java.io.Serializable;

public class GoodsGiftInfo implements Serializable {
    public int giftType;
    public String name;
    public String showPicUrl;

    public int getGiftType() {
        return giftType;
    }

    public String getName() {
        return name;
    }

    public String getShowPicUrl() {
        return showPicUrl;
    }
}
