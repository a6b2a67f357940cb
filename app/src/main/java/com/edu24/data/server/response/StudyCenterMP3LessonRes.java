package com.edu24.data.server.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;

public class StudyCenterMP3LessonRes extends BaseRes {
    public String data;

    public static class AudioLesson implements Serializable {
        public int id;
        public String title;
        public int duration;
        public StudyCenterMP3LessonRes.AudioLesson.StudyProgressLogBean studyProgressLog;
        public int finish_rate;
        public String teacherName;
        public String productPic;
        public String downloadUrl;
        public boolean validMP3Lesson;
        public boolean updateType;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public int getDuration() {
            return duration;
        }

        public StudyCenterMP3LessonRes.AudioLesson.StudyProgressLogBean getStudyProgressLog() {
            return studyProgressLog;
        }

        public int getFinish_rate() {
            return finish_rate;
        }

        public boolean isValidMP3Lesson() {
            return validMP3Lesson;
        }

        public boolean isUpdateType() {
            return updateType;
        }

        public static class StudyProgressLogBean implements Serializable {
            public int statusX;
            public int audioPosition;
            public int audioDuration;
            public int startPosition;

            public int getStatusX() {
                return statusX;
            }

            public int getAudioPosition() {
                return audioPosition;
            }

            public int getAudioDuration() {
                return audioDuration;
            }

            public int getStartPosition() {
                return startPosition;
            }

            public void setStartPosition(int startPosition) {
                this.startPosition = startPosition;
            }

            public void setAudioPosition(int audioPosition) {
                this.audioPosition = audioPosition;
            }
        }
    }

    public static class StudyProgressLogDTO implements Serializable {
        public int lessonId;
    }
}
