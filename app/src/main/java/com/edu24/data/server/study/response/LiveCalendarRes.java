package com.edu24.data.server.study.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;

public class LiveCalendarRes extends BaseRes {
    public String data;

    public String getData() {
        return data;
    }

    public static class UserLiveLessonListDTO implements Serializable {
        public int productExternalLessonId;
        public int userLiveLessonType;
        public long startTime;
        public int productClsId;
        public String liveLessonName;
        public String cname;
        public long endTime;
        public int liveSubscribeLessonId;
        public int isSubscribe;
        public int topid;
        public int sid;
        public int teacherId;
        public String teacherName;
        public int lastLessonId;
        public int secondCategoryId;
        public String secondCategoryName;
        public long categoryId;
        public String categoryName;
        public int isFree;
        public int isSummit;
        public int productId;
        public String shareTeacherAvatar;

        public int getProductExternalLessonId() {
            return productExternalLessonId;
        }

        public int getUserLiveLessonType() {
            return userLiveLessonType;
        }

        public long getStartTime() {
            return startTime;
        }

        public int getProductClsId() {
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

        public int getTopid() {
            return topid;
        }

        public int getSid() {
            return sid;
        }

        public int getTeacherId() {
            return teacherId;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public int getLastLessonId() {
            return lastLessonId;
        }

        public int getSecondCategoryId() {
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

        public int getProductId() {
            return productId;
        }

        public String getShareTeacherAvatar() {
            return shareTeacherAvatar;
        }
    }
}
