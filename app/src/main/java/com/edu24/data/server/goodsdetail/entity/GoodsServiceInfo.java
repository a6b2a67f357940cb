/*
 * A serializable record of three strings and an int agreement id; the fields are public and
 * mutable, and each getter returns its field unchanged, null or 0 when never set.
 */
package com.edu24.data.server.goodsdetail.entity;

import java.io.Serializable;

public class GoodsServiceInfo implements Serializable {
    public String name;
    public int agreementId;
    public String aid;
    public String content;

    public String getName() {
        return name;
    }

    public int getAgreementId() {
        return agreementId;
    }

    public String getAid() {
        return aid;
    }

    public String getContent() {
        return content;
    }
}
