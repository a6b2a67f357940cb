package com.edu24.data.server.study.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;

public class SCNewReportProgressRes extends BaseRes {

    public static class CategoryStudyReportDTO implements Serializable {

        public static class AudioStudyReportDTO implements Serializable {
        }

        public static class HomeWorkStudyReportDTO implements Serializable {
        }

        public static class LiveStudyReportDTO implements Serializable {
        }

        public static class PaperStudyReportDTO implements Serializable {
        }

        public static class VideoStudyReportDTO implements Serializable {
        }
    }
}
