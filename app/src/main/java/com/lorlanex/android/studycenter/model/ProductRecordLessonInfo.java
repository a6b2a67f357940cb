package com.lorlanex.android.studycenter.model;

import android.text.TextUtils;

import com.edu24.data.db.entity.DBLesson;

/**
 * A recorded lesson of a product as the lesson list by product id sends it: the lesson columns of
 * DBLesson (ModelChangeUtils copies them across) plus the lesson's custom homework.
 */
public class ProductRecordLessonInfo extends DBLesson {

    /** Id of the lesson's custom homework; 0 or less means none. */
    private long homeworkId;
    /** Custom homework state: 0 not submitted, 1 submitted, 2 corrected. */
    private int customHomeworkStatus;

    public long getHomeworkId() {
        return homeworkId;
    }

    public void setHomeworkId(long homeworkId) {
        this.homeworkId = homeworkId;
    }

    public int getCustomHomeworkStatus() {
        return customHomeworkStatus;
    }

    public void setCustomHomeworkStatus(int customHomeworkStatus) {
        this.customHomeworkStatus = customHomeworkStatus;
    }

    public boolean hasOrdinaryHomework() {
        return questionIds != null && !questionIds.isEmpty();
    }

    public boolean hasCustomHomework() {
        return homeworkId > 0;
    }

    public boolean hasHomework() {
        return hasOrdinaryHomework() || hasCustomHomework();
    }

    /** A lesson is a playable video when it has an address of any definition. */
    public boolean isValidVideo() {
        return !TextUtils.isEmpty(getHd_url()) || !TextUtils.isEmpty(getMd_url()) || !TextUtils.isEmpty(getSd_url());
    }
}
