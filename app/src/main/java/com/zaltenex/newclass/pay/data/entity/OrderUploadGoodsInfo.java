/*
 * Plain holder for one goods entry: the activity setting id, parent goods id, activity type and
 * goods id, each private behind a getter and setter. It has no logic or checks, and fields never
 * set stay 0.
 */
package com.zaltenex.newclass.pay.data.entity;

public class OrderUploadGoodsInfo {
    // 商品活动配置项
    private int couponGoodsSettingId;
    // 父商品id
    private int parentGoodsId;
    // 活动类型
    private int relaType;
    // 商品ID
    private int goodsId;

    public int getCouponGoodsSettingId() {
        return couponGoodsSettingId;
    }

    public void setCouponGoodsSettingId(int couponGoodsSettingId) {
        this.couponGoodsSettingId = couponGoodsSettingId;
    }

    public int getParentGoodsId() {
        return parentGoodsId;
    }

    public void setParentGoodsId(int parentGoodsId) {
        this.parentGoodsId = parentGoodsId;
    }

    public int getRelaType() {
        return relaType;
    }

    public void setRelaType(int relaType) {
        this.relaType = relaType;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }
}
