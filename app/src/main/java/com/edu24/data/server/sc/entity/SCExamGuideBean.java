package com.edu24.data.server.sc.entity;

import java.io.Serializable;
import java.util.List;

/** The before-class guide of a course: the study-method and exam-guidance items, the study plan file, the subject features. */
public class SCExamGuideBean implements Serializable {
    public SCExamGuideResourceVideoBean studyMethodResourceVideo;
    public SCExamGuideResourceVideoBean.ResourceInfo studyPlanResourceVideo;
    public SCExamGuideResourceVideoBean examGuidanceResourceVideo;
    public List<SCExamGuideResourceVideoBean> categoryFeatureList;
    public boolean isAllHide;
    public boolean allHide;
}
