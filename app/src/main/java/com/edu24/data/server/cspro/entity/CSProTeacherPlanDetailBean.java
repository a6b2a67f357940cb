/*
 * Describes one study plan: its name, type, category and product, days per week, a count, whether
 * it may be changed and why, its start time and whether it is completed. A nested
 * DailyStudySettingV3Bean holds the daily setting. Most fields have only getters, while name,
 * count, detail and the nested setting also have setters. The TYPE_ constants name the values type
 * can take, and getCannotModifyReason chooses between the server's text and a fallback from the
 * caller.
 */
package com.edu24.data.server.cspro.entity;

import java.io.Serializable;

public class CSProTeacherPlanDetailBean implements Serializable {
    /**
     * Stays null until the data fills it in or the setter replaces it.
     */
    public DailyStudySettingV3Bean dailyStudySettingV3Bean;
    public String name;
    public boolean shouldSkip;
    public int dayNumPerWeek;
    public String detail;
    public boolean subggestType;
    public int count;
    public boolean canModify;
    public int type;
    public long categoryId;
    public long productId;
    /**
     * A numeric reason with a text form beside it; getCannotModifyReason reads neither of these,
     * only its own field.
     */
    public int reason;
    public String reasonSting;
    public int studyOpen;
    public String startTimeStr;
    public String categoryAlias;
    public boolean planCompleted;

    public DailyStudySettingV3Bean getDailyStudySettingV3Bean() {
        return dailyStudySettingV3Bean;
    }

    public String getName() {
        return name;
    }

    public boolean isShouldSkip() {
        return shouldSkip;
    }

    public int getDayNumPerWeek() {
        return dayNumPerWeek;
    }

    public String getDetail() {
        return detail;
    }

    public boolean isSubggestType() {
        return subggestType;
    }

    public int getCount() {
        return count;
    }

    public boolean isCanModify() {
        return canModify;
    }

    public int getType() {
        return type;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public long getProductId() {
        return productId;
    }

    public int getReason() {
        return reason;
    }

    public String getReasonSting() {
        return reasonSting;
    }

    public int getStudyOpen() {
        return studyOpen;
    }

    public String getStartTimeStr() {
        return startTimeStr;
    }

    public String getCategoryAlias() {
        return categoryAlias;
    }

    public boolean isPlanCompleted() {
        return planCompleted;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDailyStudySettingV3Bean(DailyStudySettingV3Bean dailyStudySettingV3Bean) {
        this.dailyStudySettingV3Bean = dailyStudySettingV3Bean;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    /** Plan types: the user's own plan from the teacher's suggestion, or the teacher's plan by day or by week. */
    public static final int TYPE_PEER_SUGGEST = 0;
    public static final int TYPE_PEER_DAY = 1;
    public static final int TYPE_PEER_WEEK = 2;
    
    /** Why the plan cannot be changed, as the server words it. */
    public String cannotModifyReason;
    
    /** The server's reason, or the given text when it sends none. */
    public String getCannotModifyReason(String defaultReason) {
        // An empty string counts as missing: with cannotModifyReason set to "" the fallback comes
        // back, while "Plan locked" would be returned unchanged.
        return cannotModifyReason == null || cannotModifyReason.isEmpty() ? defaultReason : cannotModifyReason;
    }
}
