package com.edu24.data.server.studycenter.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class SCQuestionSetHomeworkRes extends BaseRes {
    public List<Object> data;

    public static class HomeworkListDto implements Serializable {
        public int productId;
        public List<Object> collectLessonIds;
        public List<Object> errorLessonIds;
        public List<Integer> totalLessonIds;
    }
}
