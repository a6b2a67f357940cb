/*
 * Holds a study schedule: the category list, the daily study length set for each category, the
 * reminder setting, a goods id and whether the schedule may be changed. isHasSchedule scans the
 * daily list to tell whether a given category has a setting.
 */
package com.edu24.data.server.cspro.entity;

import com.edu24.data.server.cspro.response.CSProCategoryRes;
import java.io.Serializable;
import java.util.List;

public class CSProStudyScheduleBean implements Serializable {
    public List<CSProCategoryRes.CSProCategory> allCategoryIds;
    public List<DailyStudySettingUploadBean> dailyStudySettingBeanList;
    public NoticeSettingBean noticeSettingBean;
    public int goodsId;
    public boolean canModify;

    public List<CSProCategoryRes.CSProCategory> getAllCategoryIds() {
        return allCategoryIds;
    }

    public List<DailyStudySettingUploadBean> getDailyStudySettingBeanList() {
        return dailyStudySettingBeanList;
    }

    public NoticeSettingBean getNoticeSettingBean() {
        return noticeSettingBean;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public boolean isCanModify() {
        return canModify;
    }

    public void setNoticeSettingBean(NoticeSettingBean noticeSettingBean) {
        this.noticeSettingBean = noticeSettingBean;
    }

    /** Whether a daily study setting exists for the given second category. */
    public boolean isHasSchedule(int secondCategoryId) {
        // A missing list counts as no schedule, so the loop never runs on null.
        if (dailyStudySettingBeanList == null) {
            return false;
        }
        for (DailyStudySettingUploadBean bean : dailyStudySettingBeanList) {
            // Null entries are skipped, and the int argument widens to long to match categoryId,
            // so 12 matches an entry whose categoryId is 12L. The first match ends the scan.
            if (bean != null && bean.categoryId == secondCategoryId) {
                return true;
            }
        }
        return false;
    }
}
