package com.edu24.data.server.cspro.entity;

import java.io.Serializable;

public class DailyStudySettingV3UploadBean implements Serializable {
    public int categoryId;
    public String day;
    public int effectType;
    public float dailyStudyLength;
    public int type;
    public int isReset;
    public boolean isCalendar;
    /** the reminder time the plan wizard shows until another is picked */
    public String calendarTime = "20:00";

    public String getDay() {
        return day;
    }

    public int getType() {
        return type;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public float getDailyStudyLength() {
        return dailyStudyLength;
    }

    public int getEffectType() {
        return effectType;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setEffectType(int effectType) {
        this.effectType = effectType;
    }

    public void setDailyStudyLength(float dailyStudyLength) {
        this.dailyStudyLength = dailyStudyLength;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setIsReset(int isReset) {
        this.isReset = isReset;
    }

    /** Setting types sent with the upload: custom, teacher's plan by day or by week, a delay of the tasks. */
    public static final int TYPE_CUSTOM = 0;
    public static final int TYPE_TEACHER_DAY = 1;
    public static final int TYPE_TEACHER_WEEK = 2;
    public static final int TYPE_DELAY = 3;
}
