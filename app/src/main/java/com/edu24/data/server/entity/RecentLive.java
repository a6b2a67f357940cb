/*
 * Describes a recent live lesson with its category, teacher, goods, product and lesson ids, times
 * and titles, plus positionOfAdapter and a playback-updated flag. Its one derived value is a copy
 * of the category alias cut to a given length.
 */
package com.edu24.data.server.entity;

import java.io.Serializable;

public class RecentLive implements Serializable {
    public long start_time;
    public long end_time;
    public String secondCategoryName;
    public int secondCategoryId;
    public String categoryName;
    public int teacherId;
    public String teacherName;
    public long id;
    public String cname;
    public int belongSeatNum;
    public int liveLessonId;
    public String liveLessonName;
    public int topid;
    public int sid;
    public int lastLessonId;
    public int goodsId;
    public int productId;
    public int positionOfAdapter;
    public String goodsName;
    public int categoryId;
    public String title;
    public String productName;
    public int currentLessonId;
    public int task_id;
    public boolean playBackUpdated;
    public String categoryAliasName;

    public int getBelongSeatNum() {
        return belongSeatNum;
    }

    public int getLiveLessonId() {
        return liveLessonId;
    }

    public String getLiveLessonName() {
        return liveLessonName;
    }

    public int getCurrentLessonId() {
        return currentLessonId;
    }

    public boolean isPlayBackUpdated() {
        return playBackUpdated;
    }

    public String getCategoryAliasName() {
        return categoryAliasName;
    }

    /** The category alias cut to at most maxLength characters (null when there is none). */
    public String getCategoryAliasName(int maxLength) {
        // Length counts UTF-16 chars, so a cut can split a surrogate pair. For example, an alias
        // of 6 chars with maxLength 4 returns its first 4 chars, and with maxLength 6 or more the
        // same string comes back. A negative maxLength makes substring throw for any non-null
        // alias.
        if (categoryAliasName == null || categoryAliasName.length() <= maxLength) {
            return categoryAliasName;
        }
        return categoryAliasName.substring(0, maxLength);
    }
}
