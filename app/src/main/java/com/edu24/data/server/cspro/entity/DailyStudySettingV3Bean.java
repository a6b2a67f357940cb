package com.edu24.data.server.cspro.entity;

import java.io.Serializable;

public class DailyStudySettingV3Bean implements Serializable {
    public int effectType;
    public String day;
    public int dailyStudyLength;
    public int type;

    public int getEffectType() {
        return effectType;
    }

    public String getDay() {
        return day;
    }

    public int getDailyStudyLength() {
        return dailyStudyLength;
    }

    public void setType(int type) {
        this.type = type;
    }
}
