package com.lorlanex.android.studycenter.response;

import com.lorlanex.android.platform.server.BaseRes;

/** The user's saved chapter-exercise filter. */
public class CSProUserChapterExerciseLogRes extends BaseRes {
    public ChapterExerciseLog data;

    public CSProUserChapterExerciseLogRes(ChapterExerciseLog data) {
        this.data = data;
    }

    public static class ChapterExerciseLog {
        /** the chosen type codes, comma separated */
        public String questionTypes;
        public Integer questionStatus;
        public Integer questionCount;
    }
}
