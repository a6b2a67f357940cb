/*
 * Holds the group-buy state attached to an order, filled by Gson from keys such as "pintuan_id"
 * and "remain_num". getMsg turns the status code and the remaining head count into display text
 * for the order views.
 */
package com.zaltenex.newclass.pay.data.entity;

import android.text.Html;

import com.edu24.data.server.entity.GoodsActivity;
import com.google.gson.annotations.SerializedName;

/**
 * 订单中拼团实体
 */
public class OrderPintuanInfo {

    @SerializedName(value = "pintuan_id")
    private int id;

    private int status;

    @SerializedName(value = "remain_num")
    private int remainNum;

    @SerializedName(value = "activity")
    private GoodsActivity.InfoBean mActivityInfo;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Status 1 returns HTML-styled text with remainNum in a colored span; 2 and 3 return fixed
     * strings; 0 and unknown codes return null, so callers must handle null.
     */
    public CharSequence getMsg() {
        switch (status) {
            case 1:
                return Html.fromHtml("拼团中 还差<font color=\"#f54030\">" + remainNum + "</font>人");
            case 2:
                return "拼团成功";
            case 3:
                return "拼团失败";
            case 0:
            default:
                return null;
        }
    }

    public GoodsActivity.InfoBean getActivityInfo() {
        return mActivityInfo;
    }

    public void setActivityInfo(GoodsActivity.InfoBean activityInfo) {
        mActivityInfo = activityInfo;
    }
}
