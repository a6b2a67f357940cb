/*
 * Pairs a category id with a float daily study length, the unit uploaded for one category's
 * setting.
 */
package com.edu24.data.server.cspro.entity;

import java.io.Serializable;

public class DailyStudySettingUploadBean implements Serializable {
    public long categoryId;
    public float dailyStudyLength;

    public long getCategoryId() {
        return categoryId;
    }

    public float getDailyStudyLength() {
        return dailyStudyLength;
    }

    public void setDailyStudyLength(float dailyStudyLength) {
        this.dailyStudyLength = dailyStudyLength;
    }

    /**
     * Leaves categoryId at 0 and the length at 0.0 until they are set.
     */
    public DailyStudySettingUploadBean() {
    }
    
    public DailyStudySettingUploadBean(long categoryId, float dailyStudyLength) {
        this.categoryId = categoryId;
        this.dailyStudyLength = dailyStudyLength;
    }
}
