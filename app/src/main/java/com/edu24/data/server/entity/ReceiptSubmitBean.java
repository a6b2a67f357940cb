/*
 * Invoice request for an order: the order id is a long, and every other field, including the title
 * and category type, is a String.
 */
package com.edu24.data.server.entity;

import java.io.Serializable;

public class ReceiptSubmitBean implements Serializable {
    public long orderId;
    public String titleType;
    public String customerAddress;
    public String customerBank;
    public String customerName;
    public String customerEmail;
    public String categoryType;
    public String customerTel;
    public String bankNumber;
    public String customerTax;
}
