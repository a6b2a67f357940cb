/*
 * One goods of a group, held as a FlowListItemBean so a list can show it beside GoodsAreaGroup
 * items. It holds the id, name and alias, sale and original prices as ints, start and end times,
 * services, gifts and member-sale values. Prices and times are stored as given; nothing here
 * compares salePrice with originalPrice or startTime with endTime.
 */
package com.edu24.data.server.discover.entity;

import com.edu24.data.server.goodsdetail.entity.GoodsGiftInfo;
import com.edu24.data.server.goodsdetail.entity.GoodsServiceInfo;
import java.io.Serializable;
import java.util.List;

/** A goods of a course group as the spec picker lists it; enabled unless it cannot be bought. */
public class GoodsInfo extends com.edu24.data.server.entity.FlowListItemBean implements Serializable {
    /**
     * A boxed Integer, so it can be null. Comparing two ids with == tests identity outside Java's
     * small cached range, so equals is the right comparison.
     */
    public Integer goodsId;
    /**
     * Has a getter and no setter, while isMemberSales has a setter and no getter; nothing links
     * the two.
     */
    public boolean showMemberDiscount;
    public boolean goodsEffect;
    /**
     * Both prices are ints that stay 0 when unset.
     */
    public int salePrice;
    public int originalPrice;
    public List<GoodsServiceInfo> serviceList;
    public List<GoodsGiftInfo> giftList;
    public String goodsAlia;
    public String goodsName;
    /**
     * Longs that stay 0 when unset; nothing checks that the start precedes the end.
     */
    public long startTime;
    public long endTime;
    /**
     * Written through setIsMemberSales and read only through the public field.
     */
    public int isMemberSales;

    public Integer getGoodsId() {
        return goodsId;
    }

    public boolean isShowMemberDiscount() {
        return showMemberDiscount;
    }

    public boolean isGoodsEffect() {
        return goodsEffect;
    }

    public int getSalePrice() {
        return salePrice;
    }

    public int getOriginalPrice() {
        return originalPrice;
    }

    public String getGoodsAlia() {
        return goodsAlia;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsId(Integer goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsAlia(String goodsAlia) {
        this.goodsAlia = goodsAlia;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setServiceList(List<GoodsServiceInfo> serviceList) {
        this.serviceList = serviceList;
    }

    public void setGiftList(List<GoodsGiftInfo> giftList) {
        this.giftList = giftList;
    }

    public void setSalePrice(int salePrice) {
        this.salePrice = salePrice;
    }

    public void setIsMemberSales(int isMemberSales) {
        this.isMemberSales = isMemberSales;
    }

    public void setOriginalPrice(int originalPrice) {
        this.originalPrice = originalPrice;
    }
}
