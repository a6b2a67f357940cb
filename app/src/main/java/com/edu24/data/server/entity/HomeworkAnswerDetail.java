/*
 * Result of a submitted homework: answer details per question, a score summary, the time used and
 * end time, mastery changes, related chapters and an auto-remove flag.
 */
package com.edu24.data.server.entity;

import com.edu24.data.server.cspro.entity.CSProChapterKnowledge;
import com.edu24.data.server.cspro.entity.CSProMasteryChangeInfo;
import java.io.Serializable;
import java.util.List;

public class HomeworkAnswerDetail implements Serializable {
    public List<CSProMasteryChangeInfo> masteryChangeInfos;
    public List<CSProChapterKnowledge> chapters;
    public HomeworkAnswerDetail.HomeworkAnswerInfoBean homeworkAnswerInfo;
    public HomeworkAnswerDetail.AnswerSummaryBean answerSummary;
    public boolean autoRemoveState;
    public List<UserAnswerDetail> homeworkAnswerDetail;

    public static class AnswerSummaryBean implements Serializable {
        /**
         * Scores are kept as Strings, while the question counts and the right rate are ints.
         */
        public String totalScore;
        public String userScore;
        public int totalQuestionNum;
        public int rightRate;
        public int totalRightNum;
        public int totalWrongNum;
        public int noAnswerNum;

        public String getTotalScore() {
            return totalScore;
        }
    }

    public static class HomeworkAnswerInfoBean implements Serializable {
        public int usetime;
        public long end_time;
    }
}
