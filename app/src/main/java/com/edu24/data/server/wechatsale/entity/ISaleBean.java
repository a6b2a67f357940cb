package com.edu24.data.server.wechatsale.entity;

/**
 * A sales contact card (a WeChat sales bean or a CRM sales code) as the course pages show it.
 */
public interface ISaleBean {
    String getJsonString();

    boolean isOfficialAccount();

    String getEntranceDescription();

    String getQrCodeUrl();

    String getCourseCategory();

    String getGoodsCategory();

    void setCourseCategory(String courseCategory);

    void setGoodsCategory(String goodsCategory);
}
