package com.edu24.data.server.sc.entity;

import java.io.Serializable;

public class SCGoodsBean implements Serializable {
    public int goodsType;
    public long goodsId;
    public String firstCategory;
    public String secondCategory;
    public int buyType;
    public long startTime;
    public long endTime;
    public int status;
    public String resource;
    public long createTime;
    public String goodsName;
    public int viewStatus;
    public long learningTime;
    public int goodsGroupId;
    public boolean isTop;
    public String weight;
    public long buyOrderId;
    public int goodsBusinessType;
    public String goodsBusinessTypeName;
    public String goodsTypeName;
    public String secondCategoryName;
    public int newFlag;
    public int scheduleType;
    public long categoryId;
    public String brand;

    public static class TeachersBean implements Serializable {
    }
}
