package com.edu24.data.server.entity;

import java.io.Serializable;
import java.util.List;

public class StudyReportModel implements Serializable {
    public List<Object> studyReportBeanRes;

    public List<Object> getStudyReportBeanRes() {
        return studyReportBeanRes;
    }
}
