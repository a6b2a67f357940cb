/*
 * Plain holder pairing a report type code with its displayed measure text.
 */
package com.zaltenex.newclass.studycenter.studyreport;

public class StudyReportTypeLearnTimeBean {
    public int mStudyReportType;
    public String mStudyReportLearnTime;
}
