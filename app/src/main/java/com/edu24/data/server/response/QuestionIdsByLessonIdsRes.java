package com.edu24.data.server.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.util.ArrayList;
import java.util.Map;

public class QuestionIdsByLessonIdsRes extends BaseRes {
    public Map<String, ArrayList<Long>> data;

    /** The question ids of the given lesson (data maps lesson id to question ids). */
    public ArrayList<Long> getQuestionIds(long lessonId) {
        return data == null ? null : data.get(String.valueOf(lessonId));
    }
}
