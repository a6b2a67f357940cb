package com.edu24.data.server.sc.entity;

import java.io.Serializable;
import java.util.List;

public class SCExamGuideBean implements Serializable {
    public SCExamGuideBean.StudyMethodResourceVideoBean studyMethodResourceVideo;
    public String studyPlanResourceVideo;
    public SCExamGuideBean.ExamGuidanceResourceVideoBean examGuidanceResourceVideo;
    public List<Object> categoryFeatureList;
    public boolean isAllHide;
    public boolean allHide;

    public static class ExamGuidanceResourceVideoBean implements Serializable {
        public int optType;
        public String resourceVideo;
    }

    public static class StudyMethodResourceVideoBean implements Serializable {
        public int optType;
        public String resourceVideo;
    }
}
