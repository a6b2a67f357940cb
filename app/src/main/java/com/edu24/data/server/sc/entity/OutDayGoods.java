/*
 * Describes one goods item with start and end times and an expire-day count. It exposes read-only
 * getters over public fields. Only `orderId` is boxed, so it alone can be null.
 */
package com.edu24.data.server.sc.entity;

import java.io.Serializable;

public class OutDayGoods implements Serializable {
    public int goodsType;
    public int goodsId;
    public String goodsName;
    public int secondCategoryId;
    /**
     * Kept as a raw `long` exactly as received; nothing here converts or checks it against
     * `startTime`.
     */
    public long endTime;
    /**
     * Boxed `Integer`, so it stays null when the payload omits it, and unboxing that null into an
     * `int` throws `NullPointerException`.
     */
    public Integer orderId;
    public int buyType;
    public int lastExpireDay;
    public long startTime;

    public int getGoodsType() {
        return goodsType;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public int getSecondCategoryId() {
        return secondCategoryId;
    }

    public long getEndTime() {
        return endTime;
    }

    public Integer getOrderId() {
        return orderId;
    }

    public int getBuyType() {
        return buyType;
    }

    public int getLastExpireDay() {
        return lastExpireDay;
    }

    public long getStartTime() {
        return startTime;
    }
}
