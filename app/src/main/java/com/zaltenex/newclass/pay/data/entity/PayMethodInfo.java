/*
 * Plain holder for one payment method's text fields: name, chId, info, hbType and freeInfo, each
 * private behind a getter and setter. It holds no logic, and any field left unset stays null.
 */
package com.zaltenex.newclass.pay.data.entity;

/**
 * 支付方式
 */

public class PayMethodInfo {
    private String name;
    private String chId;
    private String info;
    private String hbType;
    private String freeInfo;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getChId() {
        return chId;
    }

    public void setChId(String chId) {
        this.chId = chId;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getHbType() {
        return hbType;
    }

    public void setHbType(String hbType) {
        this.hbType = hbType;
    }

    public String getFreeInfo() {
        return freeInfo;
    }

    public void setFreeInfo(String freeInfo) {
        this.freeInfo = freeInfo;
    }
}
