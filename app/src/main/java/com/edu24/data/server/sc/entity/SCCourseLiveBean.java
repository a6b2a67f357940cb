package com.edu24.data.server.sc.entity;

import java.io.Serializable;

/**
 * Holds one live session's times, ids, teacher and title. All ids are primitives, so missing
 * values read as 0.
 */
public class SCCourseLiveBean implements Serializable {
    public long startTime;
    public long endTime;
    public long id;
    public String secondCategoryName;
    public int teacherId;
    public String teacherName;
    public int clsId;
    public String title;
    public int topid;
    public int sid;
    public long productId;
    public String videoId;
    public long categoryId;
    public long goodsId;
    public int secondCategory;
}
