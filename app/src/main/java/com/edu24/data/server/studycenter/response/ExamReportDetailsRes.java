/*
 * Holds the server's report of a finished paper or practice: the answer's totals (score, accuracy
 * text, right, wrong and unanswered counts, time fields), the paper's question groups with each
 * question's result, a flat list of per-question results, and learning advice with recommended
 * goods groups, their teachers and selling points. Nothing here derives or checks one value from
 * another. The class only stores them, and its methods just return fields.
 */
package com.edu24.data.server.studycenter.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

/** The report of a finished paper (getReportOfPaper) or practice (getReportOfPractice). */
public class ExamReportDetailsRes extends BaseRes {
    public ExamReportDetailsRes.PaperBean paper;
    public List<QuestionAnswerResultVoListDTO> questionAnswerResultVoList;
    public ExamReportDetailsRes.EpaperBean epaper;
    public long updateDate;
    public long usetime;
    /**
     * Advice appears twice: as the top-level advice string and inside epaperLearningAdvice with
     * its goods groups. Nothing here links the two.
     */
    public ExamReportDetailsRes.EpaperLearningAdviceBean epaperLearningAdvice;
    public String advice;
    /** 正确率, e.g. "87.5" */
    public String accuracy;
    /**
     * Boxed, so it can be null, unlike the int counts below, which stay 0 when unset.
     */
    public Double score;
    public int questionNum;
    public int rightNum;
    public int errorNum;
    public int noAnswerNum;
    /** true once any question of the answer has been judged right or wrong (error analysis is possible) */
    public boolean errorCount;

    public boolean isErrorCount() {
        return errorCount;
    }

    public static class EpaperBean implements Serializable {
        public String title;
    }

    public static class EpaperLearningAdviceBean implements Serializable {
        public String advice;
        public List<EpaperLearningAdviceDTO.GoodsGroupListDTO> goodsGroupList;
    }

    /**
     * Declares no fields; it only groups the goods group types that EpaperLearningAdviceBean
     * lists.
     */
    public static class EpaperLearningAdviceDTO implements Serializable {

        public static class GoodsGroupListDTO implements Serializable {
            public List<TeachersDTO> teachers;
            public int id;
            public String name;
            public long secondCategory;
            public String secondCategoryName;
            public long firstCategory;
            public List<GoodsGroupSellPointListDTO> goodsGroupSellPointList;

            public int getId() { return id; }
            public String getName() { return name; }
            public String getSecondCategoryName() { return secondCategoryName; }
            public List<TeachersDTO> getTeachers() { return teachers; }
            public List<GoodsGroupSellPointListDTO> getGoodsGroupSellPointList() { return goodsGroupSellPointList; }

            public static class TeachersDTO implements Serializable {
                public long id;
                public String name;
                public String pic;

                public String getName() { return name; }
                public String getPic() { return pic; }
            }

            public static class GoodsGroupSellPointListDTO implements Serializable {
                public String name;

                public String getName() { return name; }
            }
        }
    }

    public static class PaperBean implements Serializable {
        public List<PaperDTO.GroupListDTO> groupList;
        /**
         * Boxed Double and Integer, so either may be null; check for null before comparing them
         * with score.
         */
        public Double paperScore;
        public Integer paperPassScore;
    }

    public static class PaperDTO implements Serializable {

        public static class GroupListDTO implements Serializable {
            public String groupName;
            public List<QuestionListDTO> questionList;
        }

        public static class QuestionListDTO implements Serializable {
            public int id;
            /** 1 right, 0 wrong, other values not answered */
            public int isRight;
        }
    }

    public static class QuestionAnswerResultVoListDTO implements Serializable {
        /**
         * The boxed id may be null. isError and isRight are both kept, and nothing here keeps them
         * in agreement.
         */
        public Long id;
        public boolean isError;
        public int isRight;
    }
}
