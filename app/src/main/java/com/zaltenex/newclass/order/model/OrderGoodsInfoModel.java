package com.zaltenex.newclass.order.model;

import com.zaltenex.newclass.pay.data.entity.CartGroupInfo;

import java.util.List;

/**
 * What the goods block of the order-confirm page shows: name, amount, tags, price and gifts.
 * type 1 is a package (group) order, type 2 a book order built from its first cart entry.
 */
public class OrderGoodsInfoModel {
    private String name;
    private int amount;
    private List<String> tags;
    /** Gifts that come with the package or goods bought. */
    private List<CartGroupInfo.CartInfoBean.CartListBean.GoodsBean> gift;
    /** Gifts an activity adds when other courses of the package are chosen. */
    private List<CartGroupInfo.CartInfoBean.CartListBean.GoodsBean> activityGiftGoods;
    private double totalPrice;
    private int type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public List<CartGroupInfo.CartInfoBean.CartListBean.GoodsBean> getGift() {
        return gift;
    }

    public void setGift(List<CartGroupInfo.CartInfoBean.CartListBean.GoodsBean> gift) {
        this.gift = gift;
    }

    public List<CartGroupInfo.CartInfoBean.CartListBean.GoodsBean> getActivityGiftGoods() {
        return activityGiftGoods;
    }

    public void setActivityGiftGoods(List<CartGroupInfo.CartInfoBean.CartListBean.GoodsBean> activityGiftGoods) {
        this.activityGiftGoods = activityGiftGoods;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
