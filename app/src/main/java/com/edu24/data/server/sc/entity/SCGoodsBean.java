package com.edu24.data.server.sc.entity;

import java.io.Serializable;

/**
 * Describes one goods entry in the user's course list. Several ids and flags are boxed `Integer`
 * and may be null, while the rest are primitives that default to 0 or false. It also nests
 * `TeachersBean`, which `SCTeacherListRes` uses.
 */
public class SCGoodsBean implements Serializable {
    public int goodsType;
    /**
     * Boxed, like `firstCategory`, `secondCategory`, `resource`, `isTop`, `weight`, `buyOrderId`
     * and `categoryId`. Unboxing any of them while null throws.
     */
    public Integer goodsId;
    public Integer firstCategory;
    public Integer secondCategory;
    public int buyType;
    public long startTime;
    public long endTime;
    public int status;
    public Integer resource;
    public long createTime;
    public String goodsName;
    public int viewStatus;
    public long learningTime;
    public int goodsGroupId;
    public Integer isTop;
    public Integer weight;
    public Integer buyOrderId;
    public int goodsBusinessType;
    public String goodsBusinessTypeName;
    public String goodsTypeName;
    public String secondCategoryName;
    public int newFlag;
    public int scheduleType;
    public Integer categoryId;
    public String brand;

    /**
     * Teacher ids here are Strings, not numbers.
     */
    public static class TeachersBean implements Serializable {
        public String teacherId;
        public String teacherName;
        public String teacherImg;
    }
}
