package com.edu24.data.server.studycenter.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class SCQSHomeworkSecondRes extends BaseRes {
    public String data;

    public static class SecondDTO implements Serializable {

        public static class LessonBeanListDTO implements Serializable {
            public List<Long> questionIds;
            public boolean isHasHomeworkRecord;
            public int status;
            public String finishCount;
            public String totalCount;
            public long deadline;
            public int lessonId;
            public int productId;
            public String lessonName;
            public String secondDTO;
            public String accuracy;
            public String collectCount;
            public String errorCount;

            public List<Long> getQuestionIds() {
                return questionIds;
            }
        }
    }
}
