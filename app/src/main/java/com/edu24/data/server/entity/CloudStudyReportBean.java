/*
 * A study report for one category id, split into named entries of study length and counts of
 * finished questions and papers.
 */
package com.edu24.data.server.entity;

import java.io.Serializable;
import java.util.List;

public class CloudStudyReportBean implements Serializable {
    public long categoryId;
    public List<CloudStudyReportBean.CloudCategoryReportBean> reports;

    public static class CloudCategoryReportBean implements Serializable {
        public String name;
        public String studyLength;
        public int finishQuestionCount;
        public int finishPaperCount;
    }
}
