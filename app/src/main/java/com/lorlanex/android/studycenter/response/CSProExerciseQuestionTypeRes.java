package com.lorlanex.android.studycenter.response;

import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

/** A list of filter choices of the chapter exercise (question types, or question states): a code and its name. */
public class CSProExerciseQuestionTypeRes extends BaseRes {
    public List<ExerciseQuestionType> data;

    public CSProExerciseQuestionTypeRes(List<ExerciseQuestionType> data) {
        this.data = data;
    }

    public static class ExerciseQuestionType {
        public int code;
        public String desc;
    }
}
