package com.edu24.data.server.sc.entity;

import java.io.Serializable;

public class SCStudyReportBean implements Serializable {
    public String video_study_report;
    public String live_study_report;
    public String paper_study_report;
    public String home_work_study_report;
}
