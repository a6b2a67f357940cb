package com.edu24.data.server.studycenter.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class ExamDetailsRes extends BaseRes {
    public ExamDetailsRes.PaperInfoBean paperInfo;
    public List<Object> questionList;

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
    }

    public static class QuestionListDTO implements Serializable {

        public static class GroupListDTO implements Serializable {
            public String groupName;
            public String groupDesc;
        }
    }
}
