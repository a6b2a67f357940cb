package com.edu24.data.courseschedule.entity;

import java.io.Serializable;
import java.util.List;

public class IntentCourseSchedule implements Serializable {
    public String categoryName;
    public int lastPlayLessonId;
    public int categoryId;
    public int scheduleId;
    public int goodsId;
    public long productId;
    public String name;
    public List<Object> alias;
    public int displayState;
    public int sortNum;

    public int getLastPlayLessonId() {
        return lastPlayLessonId;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public int getScheduleId() {
        return scheduleId;
    }

    public long getProductId() {
        return productId;
    }

    public String getName() {
        return name;
    }

    public List<Object> getAlias() {
        return alias;
    }

    public int getDisplayState() {
        return displayState;
    }

    public int getSortNum() {
        return sortNum;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setLastPlayLessonId(int lastPlayLessonId) {
        this.lastPlayLessonId = lastPlayLessonId;
    }
}
