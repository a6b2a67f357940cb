package com.edu24.data.server.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;

public class StudyCenterMP3LessonRes extends BaseRes {

    public static class AudioLesson implements Serializable {
        public int id;
        public String title;
        public int duration;
        public String studyProgressLog;
        public int finish_rate;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public int getDuration() {
            return duration;
        }

        public String getStudyProgressLog() {
            return studyProgressLog;
        }

        public int getFinish_rate() {
            return finish_rate;
        }
    }

    public static class StudyProgressLogDTO implements Serializable {
    }
}
