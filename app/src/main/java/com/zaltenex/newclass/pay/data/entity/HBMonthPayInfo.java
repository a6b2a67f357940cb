/*
 * Carries a user id, a boolean result and a nested PayInfo with a per-payment amount and a payment
 * count, exposed through plain accessors.
 */
package com.zaltenex.newclass.pay.data.entity;

/**
 * 花呗：花呗开通状态信息
 */

public class HBMonthPayInfo {

    private long uid;
    private boolean result;
    private PayInfo payInfo;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public PayInfo getPayInfo() {
        return payInfo;
    }

    public void setPayInfo(PayInfo payInfo) {
        this.payInfo = payInfo;
    }

    /**
     * PayInfo is a non-static inner class, so each instance holds a reference to an enclosing
     * HBMonthPayInfo and is created as outer.new PayInfo().
     */
    public class PayInfo {

        private double payOnceAmount;
        private int payNum;

        public double getPayOnceAmount() {
            return payOnceAmount;
        }

        public void setPayOnceAmount(double payOnceAmount) {
            this.payOnceAmount = payOnceAmount;
        }

        public int getPayNum() {
            return payNum;
        }

        public void setPayNum(int payNum) {
            this.payNum = payNum;
        }
    }
}
