/*
 * Flat record of a live session's subscription data. Unlike GoodsLiveDetailBean, it keeps
 * isSubscribe, isFree and isSummit as booleans, and topId, sid and the lesson ids as long. Copying
 * from the bean therefore needs the equals-1 conversion, while the ints widen to long on their
 * own.
 */
package com.edu24.data.server.liveinfo.entity;

import java.io.Serializable;

public class SubscribeBean implements Serializable {
    public long startTime;
    public long endTime;
    public int liveId;
    public boolean isSubscribe;
    public long topId;
    public long sid;
    public int teacherId;
    public String teacherName;
    public String cname;
    public long lastLessonId;
    public int secondCategoryId;
    public String secondCategoryName;
    public long categoryId;
    public String categoryName;
    public String belongPage;
    public String lessonName;
    public boolean isFree;
    public boolean isSummit;
    public long liveLessonId;
    public String liveLessonName;
    public long roomId;
    public long liveProductId;
    public int seatNum;
}
