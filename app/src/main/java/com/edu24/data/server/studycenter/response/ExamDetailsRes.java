package com.edu24.data.server.studycenter.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class ExamDetailsRes extends BaseRes {
    public ExamDetailsRes.PaperInfoDTO paperInfo;
    public ExamDetailsRes.QuestionListDTO questionList;
    /** the local draft of this paper: answered questions, the question shown last, whether there is one, its mode */
    public int recordCount;
    public int recordQuestionPosition;
    public boolean hasHomeworkRecord;
    public int doMode;

    public static class PaperInfoBean implements Serializable {
        public String title;
        public boolean isHasHomeworkRecord;
        public String remark;
    }

    public static class PaperInfoDTO implements Serializable {
        public int onLineStatus;
        public boolean isHasHomeworkRecord;
        public int userAnswerState;
        public long userAnswerId;
        public boolean isMockFinish;
        public String title;
        public int recordCount;
        public int recordQuestionPosition;
        public List<ExamDetailsRes.QuestionListDTO.GroupListDTO> groupList;
        public String remark;
        public String userAnswerIdStr;
        public double paperScore;
        /** minutes allowed */
        public long answerTime;
        public String paperYear;
        public String typeName;
        public int realPeopleNum;
        /** difficulty, 0 for one star */
        public int level;
        public long onLineTime;
        /** set on the client once the mock exam's time has passed */
        public boolean mockFinish;
        /** the local draft of this paper: whether there is one, and its answering mode */
        public boolean hasHomeworkRecord;
        public int doMode;
    }

    public static class QuestionListDTO implements Serializable {
        public List<ExamDetailsRes.QuestionListDTO.GroupListDTO> groupList;

        public static class GroupListDTO implements Serializable {
            public String groupName;
            public String groupDesc;
        }
    }
}
