/*
 * Holds the reminder setting for one goods item: the days in frequency, a time string, whether to
 * notify, a setting id, goods details, an end time, the order and buy type, and a start date.
 * Setters cover the fields a caller edits. clearFreqencyList leaves an empty day list, ready to be
 * filled again.
 */
package com.edu24.data.server.cspro.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NoticeSettingBean implements Serializable {
    public List<String> frequency;
    public String time;
    public boolean needNotice;
    public long settingId;
    public int goodsId;
    public String goodsName;
    public long endTime;
    public long buyOrderId;
    public int buyType;
    public int goodsType;
    public long startDate;

    public List<String> getFrequency() {
        return frequency;
    }

    public String getTime() {
        return time;
    }

    public boolean isNeedNotice() {
        return needNotice;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getBuyOrderId() {
        return buyOrderId;
    }

    public int getBuyType() {
        return buyType;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public long getSettingId() {
        return settingId;
    }

    public long getStartDate() {
        return startDate;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setNeedNotice(boolean needNotice) {
        this.needNotice = needNotice;
    }

    public void setFrequency(List<String> frequency) {
        this.frequency = frequency;
    }

    public void setSettingId(long settingId) {
        this.settingId = settingId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public void clearFreqencyList() {
        // A null list is replaced by a new empty ArrayList, so after this call frequency is
        // non-null and callers can add to it.
        if (frequency == null) {
            frequency = new ArrayList<>();
        } else {
            // An existing list is cleared in place, so any other holder of the same list sees it
            // empty too.
            frequency.clear();
        }
    }
}
