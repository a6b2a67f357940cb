/*
 * Pairs a payment type with its list of per-plan installment options, each an HBFQPayUnitInfo; the
 * class is a plain holder with accessors only.
 */
package com.zaltenex.newclass.pay.data.entity;

import java.util.List;

/**
 * 花呗分期--多分期类型对象
 */

public class HBFQMultiStageMoneyDescription {

    private String payType;
    private List<HBFQPayUnitInfo> payInfoList;

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public List<HBFQPayUnitInfo> getPayInfoList() {
        return payInfoList;
    }

    public void setPayInfoList(List<HBFQPayUnitInfo> payInfoList) {
        this.payInfoList = payInfoList;
    }


}
