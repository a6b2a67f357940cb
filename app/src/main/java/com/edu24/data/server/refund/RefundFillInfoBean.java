/*
 * Serializable refund form values: applicant, phone, bank details, remark and amount, all as
 * Strings.
 */
package com.edu24.data.server.refund;

import java.io.Serializable;

public class RefundFillInfoBean implements Serializable {
    public String bankAreaProvince;
    public String bankAreaCity;
    public String applyUserName;
    public String phone;
    public String bankAccount;
    public String bankAccountUser;
    public String bankName;
    public String refundRemark;
    public String applyRefundMoney;
}
