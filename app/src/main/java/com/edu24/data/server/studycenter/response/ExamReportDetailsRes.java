package com.edu24.data.server.studycenter.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class ExamReportDetailsRes extends BaseRes {
    public ExamReportDetailsRes.PaperBean paper;
    public List<Object> questionAnswerResultVoList;
    public ExamReportDetailsRes.EpaperBean epaper;
    public long updateDate;
    public long usetime;
    public ExamReportDetailsRes.EpaperLearningAdviceBean epaperLearningAdvice;
    public String advice;

    public static class EpaperBean implements Serializable {
        public String title;
    }

    public static class EpaperLearningAdviceBean implements Serializable {
        public String advice;
        public List<Object> goodsGroupList;
    }

    public static class EpaperLearningAdviceDTO implements Serializable {

        public static class GoodsGroupListDTO implements Serializable {
            public List<Object> teachers;
            public long id;
            public String name;
            public long secondCategory;
            public String secondCategoryName;
            public long firstCategory;
        }
    }

    public static class PaperBean implements Serializable {
        public List<Object> groupList;
    }

    public static class PaperDTO implements Serializable {

        public static class GroupListDTO implements Serializable {
            public List<Object> questionList;
        }
    }
}
