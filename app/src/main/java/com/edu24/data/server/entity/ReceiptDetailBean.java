/*
 * Invoice details: customer contact, tax and bank data, the content, the amount as a String, a
 * creation time, and a unitType flag with its getter.
 */
package com.edu24.data.server.entity;

import java.io.Serializable;

public class ReceiptDetailBean implements Serializable {
    public String customerEmail;
    public String customerName;
    public String invoiceContent;
    public String invoiceMoney;
    public long createDate;
    public boolean unitType;
    public String customerTax;
    public String customerAddress;
    public String customerTel;
    public String customerBankNumber;

    public boolean isUnitType() {
        return unitType;
    }
}
