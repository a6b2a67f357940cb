package com.edu24.data.server.sc.entity;

import java.io.Serializable;

public class SCGoodsProductCategorySort implements Serializable {
    public boolean inStudyPlan;
    public int category;
    public String name;
    public boolean dragEnable;
    public int sort;

    public boolean isInStudyPlan() {
        return inStudyPlan;
    }

    public String getName() {
        return name;
    }

    public boolean isDragEnable() {
        return dragEnable;
    }
}
