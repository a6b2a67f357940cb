/*
 * Groups four study reports, for video, paper, homework and live. Each is a nested bean of counts
 * with a finish percent kept as a String, and the video report also holds a total study length
 * string.
 */
package com.edu24.data.server.entity;

import java.io.Serializable;

public class StudyReportBean implements Serializable {
    public StudyReportBean.VideoStudyReportBeanBean videoStudyReportBean;
    public StudyReportBean.PaperStudyReportBeanBean paperStudyReportBean;
    public StudyReportBean.HomeworkStudyReportBeanBean homeworkStudyReportBean;
    public StudyReportBean.LiveStudyReportBeanBean liveStudyReportBean;

    public static class HomeworkStudyReportBeanBean implements Serializable {
        public int totalHomeWorkCount;
        public int questionCount;
        public int finishQuestionCount;
        public String finishPercent;
    }

    public static class LiveStudyReportBeanBean implements Serializable {
        public int lessonCount;
        public int finishLessonCount;
        public String finishPercent;
    }

    public static class PaperStudyReportBeanBean implements Serializable {
        public int totalPaperCount;
        /**
         * An int count, kept beside the finishPercent String.
         */
        public int finishPercentCount;
        public String finishPercent;
    }

    public static class VideoStudyReportBeanBean implements Serializable {
        public int lessonCount;
        public int finishLessonCount;
        public String totalStudyLength;
        public String finishPercent;
    }
}
