/*
 * A serializable holder that pairs an int goods id and an int schedule type with an alias string
 * and a list of GoodsGroupProductList; each getter returns its public field as is, so an unset
 * list or string comes back null and an unset int comes back 0.
 */
package com.edu24.data.server.goodsdetail.entity;

import com.edu24.data.server.entity.GoodsGroupProductList;
import java.io.Serializable;
import java.util.List;

public class GoodsSchedules implements Serializable {
    public List<GoodsGroupProductList> scheduleInfo;
    public String showAlias;
    public int scheduleType;
    public int goodsId;

    public List<GoodsGroupProductList> getScheduleInfo() {
        return scheduleInfo;
    }

    public String getShowAlias() {
        return showAlias;
    }

    public int getScheduleType() {
        return scheduleType;
    }

    public int getGoodsId() {
        return goodsId;
    }
}
