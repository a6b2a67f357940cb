/*
 * Serializable refund state for an order. It holds the submitted application and flags that gate
 * which applications apply.
 */
package com.edu24.data.server.refund;

import java.io.Serializable;

public class ReFundStatusBean implements Serializable {
    public ReFundStatusBean.ReFundApplyBean reFundApply;
    public boolean applyFlag;
    public boolean restudyApplyFlag;
    public boolean otherGoodsFlag;
    public boolean scholarshipOneYearFlag;

    /**
     * The submitted application. Its contact and bank fields match RefundFillInfoBean, and it adds
     * document URLs, dates, and two int statuses: status and dataCheckStatus.
     */
    public static class ReFundApplyBean implements Serializable {
        public String applyUserName;
        public String phone;
        public String applyRefundMoney;
        public String bankAccount;
        public String bankAccountUser;
        public String bankName;
        public String refundRemark;
        public String bankAreaProvince;
        public String bankAreaCity;
        public String reportCardUrl;
        public String examCardUrl;
        public String idCardUrl;
        public long applyDate;
        public int status;
        public long dataCheckDate;
        public int dataCheckStatus;
        public long payCheckDate;
        public String description;
    }
}
