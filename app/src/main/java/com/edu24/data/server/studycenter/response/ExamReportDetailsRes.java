package com.edu24.data.server.studycenter.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;

public class ExamReportDetailsRes extends BaseRes {

    public static class EpaperLearningAdviceDTO implements Serializable {

        public static class GoodsGroupListDTO implements Serializable {
        }
    }

    public static class PaperDTO implements Serializable {

        public static class GroupListDTO implements Serializable {
        }
    }
}
