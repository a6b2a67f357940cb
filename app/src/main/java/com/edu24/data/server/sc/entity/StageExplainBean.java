package com.edu24.data.server.sc.entity;

import java.io.Serializable;

public class StageExplainBean implements Serializable {
    public String courseForm;
    public String studyPurpose;
    public long lessonNum;
    public long singleCategoryTime;
    public int predictUpdateMonth;
}
