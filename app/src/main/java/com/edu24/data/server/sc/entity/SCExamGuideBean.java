package com.edu24.data.server.sc.entity;

import java.io.Serializable;
import java.util.List;

public class SCExamGuideBean implements Serializable {
    public String studyMethodResourceVideo;
    public String studyPlanResourceVideo;
    public String examGuidanceResourceVideo;
    public List<Object> categoryFeatureList;
    public boolean isAllHide;
    public boolean allHide;
}
