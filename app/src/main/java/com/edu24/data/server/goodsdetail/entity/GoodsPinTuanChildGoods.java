/*
 * One goods entry of GoodsPinTuanInfo. It extends FlowListItemBean and holds the goods id, name
 * and alias, integer prices, a start and end time, service and gift lists, and area ids.
 */
package com.edu24.data.server.goodsdetail.entity;

import com.edu24.data.server.entity.FlowListItemBean;
import java.util.List;

public class GoodsPinTuanChildGoods extends FlowListItemBean {
    public Integer goodsId;
    public int pinTuanPrice;
    public String name;
    public String alias;
    public long startTime;
    public long endTime;
    public List<GoodsServiceInfo> serviceList;
    public List<GoodsGiftInfo> giftList;
    public int isMemberSales;
    public int userMemberPrice;
    public int originalPrice;
    public List<Integer> areaIds;

    /**
     * Returns the boxed Integer, which is null when goodsId is absent, and assigning it to an int
     * then throws NullPointerException.
     */
    public Integer getGoodsId() {
        return goodsId;
    }

    public int getPinTuanPrice() {
        return pinTuanPrice;
    }

    public String getName() {
        return name;
    }

    public String getAlias() {
        return alias;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }


    public int getIsMemberSales() {
        return isMemberSales;
    }

    public int getUserMemberPrice() {
        return userMemberPrice;
    }

    public int getOriginalPrice() {
        return originalPrice;
    }

    public List<Integer> getAreaIds() {
        return areaIds;
    }
}
