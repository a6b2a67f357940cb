package com.edu24.data.server.sc.entity;

import java.io.Serializable;

/** A subject of a course in the user's order (its place in the list, whether it is in the study plan); SCGoodsProductCategory adds the rest. */
public class SCGoodsProductCategorySort implements Serializable {
    public boolean isInStudyPlan;
    public long category;
    public String name;
    public boolean isDragEnable;
    public int sort;

    public boolean isInStudyPlan() {
        return isInStudyPlan;
    }

    public void setInStudyPlan(boolean inStudyPlan) {
        this.isInStudyPlan = inStudyPlan;
    }

    public String getName() {
        return name;
    }

    public boolean isDragEnable() {
        return isDragEnable;
    }
}
