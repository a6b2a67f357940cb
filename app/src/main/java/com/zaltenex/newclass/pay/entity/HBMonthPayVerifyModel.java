/*
 * Holds one flag for whether month pay can be used; it stays false until setCanUseMonthPay is
 * called.
 */
package com.zaltenex.newclass.pay.entity;

public class HBMonthPayVerifyModel {
    private boolean canUseMonthPay = false;

    public boolean isCanUseMonthPay() {
        return canUseMonthPay;
    }

    public void setCanUseMonthPay(boolean canUseMonthPay) {
        this.canUseMonthPay = canUseMonthPay;
    }
}
