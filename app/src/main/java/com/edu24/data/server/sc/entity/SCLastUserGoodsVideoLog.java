/*
 * Records the user's last watched lesson of a goods item: teacher, ids, position and a `progress`
 * string. All numeric fields are primitives, so absent values read as 0.
 */
package com.edu24.data.server.sc.entity;

import java.io.Serializable;

public class SCLastUserGoodsVideoLog implements Serializable {
    public String teacherImg;
    public int teacherId;
    public String teacherName;
    public int courseId;
    public int goodsId;
    public int lessonId;
    public int videoPosition;
    /**
     * Kept as text, not a number, so any arithmetic needs parsing first.
     */
    public String progress;
    public long startTime;
    public int scheduleId;
    public int stageId;
    public String goodsName;
    public String lessonName;
    public int stageGroupId;
    public int resourceId;
    public int buyOrderId;
    public int categoryId;
    public int secondCategory;
    public int length;
    public int type;
}
