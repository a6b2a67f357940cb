/*
 * Holds one live-calendar answer: the data bean wraps a list of lesson entries, and each entry is
 * a flat record of lesson, schedule, teacher, category, product and order values. Nothing here
 * computes anything. Callers read the public fields or their getters, which return the stored
 * values unchanged. A missing data bean or list therefore stays null, and every unset number reads
 * 0.
 */
package com.edu24.data.server.study.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class LiveCalendarRes extends BaseRes {
    /**
     * Null until something assigns it. getData adds no default, so check it before reaching for
     * the lesson list.
     */
    public LiveCalendarRes.DataBean data;

    public LiveCalendarRes.DataBean getData() {
        return data;
    }

    /**
     * Serializable, like each entry, so the whole tree can go through Java serialization. That
     * only succeeds if the List held in userLiveLessonList is itself a serializable
     * implementation.
     */
    public static class DataBean implements Serializable {
        public List<LiveCalendarRes.UserLiveLessonListDTO> userLiveLessonList;

        public List<LiveCalendarRes.UserLiveLessonListDTO> getUserLiveLessonList() {
            return userLiveLessonList;
        }
    }

    /**
     * One calendar entry. liveSubscribeLessonId and teacherId are int while the other ids are
     * long, so those two cannot hold values above 2147483647.
     */
    public static class UserLiveLessonListDTO implements Serializable {
        public long productExternalLessonId;
        public int userLiveLessonType;
        /**
         * startTime and endTime are plain longs. Nothing here checks that endTime comes after
         * startTime.
         */
        public long startTime;
        public long productClsId;
        public String liveLessonName;
        public String cname;
        public long endTime;
        public int liveSubscribeLessonId;
        public int isSubscribe;
        public long topid;
        public long sid;
        public int teacherId;
        public String teacherName;
        public long lastLessonId;
        public long secondCategoryId;
        public String secondCategoryName;
        public long categoryId;
        public String categoryName;
        public int isFree;
        public int isSummit;
        public long productId;
        public String shareTeacherAvatar;
        /**
         * isCloudPrivateSchool, categoryAliasName, liveType, status, goodsId, orderId,
         * goodsIsExpire, videoId, pathId and positionOfAdapter have no getter, so code reads them
         * through the public field.
         */
        public int isCloudPrivateSchool;
        public String categoryAliasName;
        public String productName;
        public int liveType;
        public int status;
        public long goodsId;
        public long orderId;
        public int belongSeatNum;
        public int goodsIsExpire;
        public String videoId;
        public long pathId;
        public int positionOfAdapter;

        public long getProductExternalLessonId() {
            return productExternalLessonId;
        }

        public int getUserLiveLessonType() {
            return userLiveLessonType;
        }

        public long getStartTime() {
            return startTime;
        }

        public long getProductClsId() {
            return productClsId;
        }

        public String getLiveLessonName() {
            return liveLessonName;
        }

        public String getCname() {
            return cname;
        }

        public long getEndTime() {
            return endTime;
        }

        public int getLiveSubscribeLessonId() {
            return liveSubscribeLessonId;
        }

        public int getIsSubscribe() {
            return isSubscribe;
        }

        public long getTopid() {
            return topid;
        }

        public long getSid() {
            return sid;
        }

        public int getTeacherId() {
            return teacherId;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public long getLastLessonId() {
            return lastLessonId;
        }

        public long getSecondCategoryId() {
            return secondCategoryId;
        }

        public String getSecondCategoryName() {
            return secondCategoryName;
        }

        public long getCategoryId() {
            return categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public int getIsFree() {
            return isFree;
        }

        public int getIsSummit() {
            return isSummit;
        }

        public long getProductId() {
            return productId;
        }

        public String getShareTeacherAvatar() {
            return shareTeacherAvatar;
        }

        public String getProductName() {
            return productName;
        }

        public int getBelongSeatNum() {
            return belongSeatNum;
        }
    }
}
