/*
 * Holds the order data returned after the client submits an order; expireTime starts at 0 and is
 * the only field reached through a getter and setter.
 */
package com.zaltenex.newclass.pay.data.entity;

import com.lorlanex.android.platform.server.base.BaseEntity;

/**
 * 客户端提交订单 返回订单数据
 */

public class OrderEntity extends BaseEntity {
    public int Id;
    public int Status;
    public String Code;
    public String Date;
    public int PayType;
    public float Amount;//订单金额

    private long expireTime = 0;

    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }
}
