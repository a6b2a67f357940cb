/*
 * Carries the results of several payment-related requests in one object so a presenter can hand
 * them to the view in a single callback. Each field is set on its own through its setter and stays
 * null until set; HBFQPresenter in this document fills only the HBFQ money description and the
 * interest-free list.
 */
package com.zaltenex.newclass.pay.model;

import com.zaltenex.newclass.pay.data.entity.PayFreeInterestInfo;
import com.zaltenex.newclass.pay.data.entity.PayMethodInfo;
import com.zaltenex.newclass.pay.data.response.HBFQMoneyDescRes;
import com.zaltenex.newclass.pay.data.response.HBFQSingleStageMoneyDescRes;
import com.zaltenex.newclass.pay.data.response.JdIOURes;

import java.util.List;

public class PayModel {
    private HBFQMoneyDescRes mHBFQMoneyDescRes;
    private JdIOURes mJdIOURes;
    /**
     * Filled from the data of the discount-activity response; when that request failed, it holds
     * whatever getData returns on the empty response put in its place.
     */
    private List<PayFreeInterestInfo> mPayFreeInterestInfoList;
    private List<PayMethodInfo> mPayMethodInfoList;
    /**
     * HBYYF and HBXX share one response type; the setter the caller picks decides which slot a
     * description lands in.
     */
    private HBFQSingleStageMoneyDescRes mHBYYFDescRes;
    private HBFQSingleStageMoneyDescRes mHBXXDescRes;


    public HBFQMoneyDescRes getHBFQMoneyDescRes() {
        return mHBFQMoneyDescRes;
    }

    public void setHBFQMoneyDescRes(HBFQMoneyDescRes HBFQMoneyDescRes) {
        mHBFQMoneyDescRes = HBFQMoneyDescRes;
    }

    public JdIOURes getJdIOURes() {
        return mJdIOURes;
    }

    public void setJdIOURes(JdIOURes jdIOURes) {
        mJdIOURes = jdIOURes;
    }

    public List<PayFreeInterestInfo> getPayFreeInterestInfoList() {
        return mPayFreeInterestInfoList;
    }

    public void setPayFreeInterestInfoList(List<PayFreeInterestInfo> payFreeInterestInfoList) {
        mPayFreeInterestInfoList = payFreeInterestInfoList;
    }

    public List<PayMethodInfo> getPayMethodInfoList() {
        return mPayMethodInfoList;
    }

    public void setPayMethodInfoList(List<PayMethodInfo> payMethodInfoList) {
        mPayMethodInfoList = payMethodInfoList;
    }

    public HBFQSingleStageMoneyDescRes getHBYYFDescRes() {
        return mHBYYFDescRes;
    }

    public void setHBYYFDescRes(HBFQSingleStageMoneyDescRes singleStageMoneyDescRes) {
        mHBYYFDescRes = singleStageMoneyDescRes;
    }

    public HBFQSingleStageMoneyDescRes getHBXXDescRes() {
        return mHBXXDescRes;
    }

    public void setHBXXDescRes(HBFQSingleStageMoneyDescRes singleStageMoneyDescRes) {
        mHBXXDescRes = singleStageMoneyDescRes;
    }
}
