/*
 * A sales code card behind ISaleBean, holding the code image URL, the entrance text, the official
 * account flag and the categories. The terminal page and the two categories can be set after
 * loading.
 */
package com.edu24.data.server.wechatsale.entity;

import java.io.Serializable;

public class CrmSaleCodeBean implements Serializable, ISaleBean {
    public String terminalPage;
    public String jsonString;
    public String courseCategory;
    public boolean officialAccount;
    public String entranceDescription;
    public String qrCodeUrl;
    public String goodsCategory;

    /**
     * Returns the stored jsonString, not a serialized form of this bean, so changes made through
     * the setters do not show in it.
     */
    public String getJsonString() {
        return jsonString;
    }

    public boolean isOfficialAccount() {
        return officialAccount;
    }

    public String getEntranceDescription() {
        return entranceDescription;
    }

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public String getCourseCategory() {
        return courseCategory;
    }

    public String getGoodsCategory() {
        return goodsCategory;
    }

    public void setTerminalPage(String terminalPage) {
        this.terminalPage = terminalPage;
    }

    public void setCourseCategory(String courseCategory) {
        this.courseCategory = courseCategory;
    }

    public void setGoodsCategory(String goodsCategory) {
        this.goodsCategory = goodsCategory;
    }
}
