package com.edu24.data.server.studycenter.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class SCQSHomeworkSecondRes extends BaseRes {

    public static class SecondDTO implements Serializable {

        public static class LessonBeanListDTO implements Serializable {
            public List<Long> questionIds;

            public List<Long> getQuestionIds() {
                return questionIds;
            }
        }
    }
}
