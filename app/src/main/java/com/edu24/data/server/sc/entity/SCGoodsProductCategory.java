package com.edu24.data.server.sc.entity;

import java.io.Serializable;

public class SCGoodsProductCategory implements Serializable {
    public String categoryName;
    public long category;
    public boolean isInStudyPlan;
    public String hideElective;
    public static String CREATOR;
    public String firstCategory;
    public String secondCategory;
    public boolean hasElective;
    public int sort;
    public boolean isDragEnable;
    public int type;

    public boolean isInStudyPlan() {
        return isInStudyPlan;
    }

    public boolean isIsInStudyPlan() {
        return isInStudyPlan;
    }

    public int getType() {
        return type;
    }

    public void setIsInStudyPlan(boolean isInStudyPlan) {
        this.isInStudyPlan = isInStudyPlan;
    }
}
