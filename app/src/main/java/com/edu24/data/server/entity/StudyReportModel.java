/*
 * Wraps a StudyReportBeanRes in a Serializable holder with a getter.
 */
package com.edu24.data.server.entity;

import com.edu24.data.server.response.StudyReportBeanRes;

import java.io.Serializable;

public class StudyReportModel implements Serializable {
    public StudyReportBeanRes studyReportBeanRes;

    public StudyReportBeanRes getStudyReportBeanRes() {
        return studyReportBeanRes;
    }
}
