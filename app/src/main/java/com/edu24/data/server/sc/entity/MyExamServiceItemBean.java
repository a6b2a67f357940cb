/*
 * Describes one purchased goods item and the exam services attached to it. The buy order id is a
 * `long`, while the goods id and category id are `int`.
 */
package com.edu24.data.server.sc.entity;

import java.io.Serializable;
import java.util.List;

public class MyExamServiceItemBean implements Serializable {
    public List<ExamServiceBean> serviceList;
    public String name;
    /**
     * Held as a `long`, unlike the `int` ids beside it, so copying it into an `int` can lose its
     * high bits.
     */
    public long buyOrderId;
    public int goodsId;
    public int buyType;
    public int secondCategoryId;
    /**
     * Plain flag from the payload; nothing here derives it from dates or other fields.
     */
    public boolean goodsOutOfDate;

    public List<ExamServiceBean> getServiceList() {
        return serviceList;
    }

    public String getName() {
        return name;
    }

    public long getBuyOrderId() {
        return buyOrderId;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public int getBuyType() {
        return buyType;
    }

    public int getSecondCategoryId() {
        return secondCategoryId;
    }

    public boolean isGoodsOutOfDate() {
        return goodsOutOfDate;
    }
}
