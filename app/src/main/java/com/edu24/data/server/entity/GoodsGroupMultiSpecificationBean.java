/*
 * Describes one specification of a goods group as a flow-list item: name and alias, list, sale and
 * promotion prices with a start and end time, attached service and gift lists, member-pricing
 * fields, area ids and a schedule type. Fields are public, and a few have plain getters.
 */
package com.edu24.data.server.entity;

import com.edu24.data.server.goodsdetail.entity.GoodsGiftInfo;
import com.edu24.data.server.goodsdetail.entity.GoodsServiceInfo;
import java.util.List;

public class GoodsGroupMultiSpecificationBean extends FlowListItemBean {
    public int boughtStatus;
    /**
     * Boxed, so an absent id stays null rather than becoming 0.
     */
    public Integer id;
    public String name;
    public String alias;
    public int price;
    public int salePrice;
    public int promoteSalePrice;
    public long startTime;
    public long endTime;
    public List<GoodsServiceInfo> serviceList;
    public List<GoodsGiftInfo> giftList;
    public float promoteFee;
    public int userMemberPrice;
    public int isMemberSales;
    public List<Integer> areaIds;
    public boolean showMemberDiscount;
    public int scheduleType;

    public int getSalePrice() {
        return salePrice;
    }

    public int getPromoteSalePrice() {
        return promoteSalePrice;
    }

    public float getPromoteFee() {
        return promoteFee;
    }

    public int getUserMemberPrice() {
        return userMemberPrice;
    }

    public int getIsMemberSales() {
        return isMemberSales;
    }

    public boolean isShowMemberDiscount() {
        return showMemberDiscount;
    }

    public int getScheduleType() {
        return scheduleType;
    }
}
