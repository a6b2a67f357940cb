/*
 * Groups four study-report sections (video, live, paper, homework), each holding a single
 * `finish_percent` value.
 */
package com.edu24.data.server.sc.entity;

import java.io.Serializable;

public class SCStudyReportBean implements Serializable {
    /**
     * Any of the four sections may be null when the payload leaves it out, so each needs a null
     * check before reading `finish_percent`.
     */
    public SCStudyReportBean.VideoStudyReportBean video_study_report;
    public SCStudyReportBean.LiveStudyReportBean live_study_report;
    public SCStudyReportBean.PaperStudyReportBean paper_study_report;
    public SCStudyReportBean.HomeWorkStudyReportBean home_work_study_report;

    public static class HomeWorkStudyReportBean implements Serializable {
        /**
         * Stored as a String, so callers must parse it before comparing numbers.
         */
        public String finish_percent;
    }

    public static class LiveStudyReportBean implements Serializable {
        public String finish_percent;
    }

    public static class PaperStudyReportBean implements Serializable {
        public String finish_percent;
    }

    public static class VideoStudyReportBean implements Serializable {
        public String finish_percent;
    }
}
