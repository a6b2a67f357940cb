/*
 * Holds one installment option: stage count, result text, total and per-stage amounts, a monthly
 * fee figure, an interest-free flag and a pay type. The accessors only read and write the fields,
 * with no validation or conversion.
 */
package com.zaltenex.newclass.pay.data.entity;

/**
 * 花呗分期--单分期信息
 */

public class HBFQPayUnitInfo {
    private int stageCount;
    private String result;
    private double totalFee;
    /**
     * eachMoney and monthFee are float while totalFee is double, so these values pass through at
     * different precisions.
     */
    private float eachMoney;
    private float monthFee;
    /**
     * The field keeps its m prefix while the accessors are isFreeInterest and setFreeInterest, so
     * anything that maps by field name sees mIsFreeInterest.
     */
    private boolean mIsFreeInterest;
    private String payType;

    public int getStageCount() {
        return stageCount;
    }

    public void setStageCount(int stageCount) {
        this.stageCount = stageCount;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public double getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(double totalFee) {
        this.totalFee = totalFee;
    }

    public float getEachMoney() {
        return eachMoney;
    }

    public void setEachMoney(float eachMoney) {
        this.eachMoney = eachMoney;
    }

    public float getMonthFee() {
        return monthFee;
    }

    public void setMonthFee(float monthFee) {
        this.monthFee = monthFee;
    }

    public boolean isFreeInterest() {
        return mIsFreeInterest;
    }

    public void setFreeInterest(boolean freeInterest) {
        mIsFreeInterest = freeInterest;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }
}
