package com.lorlanex.android.studycenter.model;

import com.lorlanex.android.studycenter.response.CSProExerciseQuestionTypeRes;
import com.lorlanex.android.studycenter.response.CSProUserChapterExerciseLogRes;

import java.util.List;

/** The chapter-exercise filter's choices (question types, question states) and the user's saved choice. */
public class ChapterExerciseSelectedModel {
    public List<CSProExerciseQuestionTypeRes.ExerciseQuestionType> questionTypeList;
    public List<CSProExerciseQuestionTypeRes.ExerciseQuestionType> questionStatusList;
    /** null when nothing was saved or it could not be read */
    public CSProUserChapterExerciseLogRes.ChapterExerciseLog userSaveSelected;
}
