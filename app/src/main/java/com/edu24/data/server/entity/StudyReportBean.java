package com.edu24.data.server.entity;

import java.io.Serializable;

public class StudyReportBean implements Serializable {
    public String videoStudyReportBean;
    public String paperStudyReportBean;
    public String homeworkStudyReportBean;
    public String liveStudyReportBean;
}
