/*
 * Response type listing AudioLesson items, each nesting a StudyProgressLogDTO with audio positions
 * and lengths. StudyCenterMP3LastStudyRes reuses the same DTO type for a single record.
 * isValidMP3Lesson decides playability from downloadUrl alone, and the two DTO setters let callers
 * move the saved position and the start point.
 */
package com.edu24.data.server.response;

import com.lorlanex.android.platform.server.BaseRes;

import java.io.Serializable;
import java.util.List;

/** The audio (MP3) lessons of a course, each with the user's study progress. */
public class StudyCenterMP3LessonRes extends BaseRes {

    /**
     * Null unless filled, and it has no getter, so callers read the field directly.
     */
    public List<AudioLesson> data;

    public static class AudioLesson implements Serializable {
        public int id;
        public String title;
        /** Length, s. */
        public long duration;
        public StudyProgressLogDTO studyProgressLog;
        /**
         * Read through getFinish_rate, whose name keeps the field's underscore.
         */
        public int finish_rate;
        public String teacherName;
        public String productPic;
        public String downloadUrl;
        /** 1 shown, else hidden (deleted). */
        public int isShow;
        /** The manuscript (rich text). */
        public String contentHtml;
        public boolean updateType;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public long getDuration() {
            return duration;
        }

        public StudyProgressLogDTO getStudyProgressLog() {
            return studyProgressLog;
        }

        public int getFinish_rate() {
            return finish_rate;
        }

        /** A lesson can be played once its audio is there. */
        public boolean isValidMP3Lesson() {
            // Both null and "" give false, while " " gives true, since isEmpty does not trim.
            return downloadUrl != null && !downloadUrl.isEmpty();
        }

        public boolean isUpdateType() {
            return updateType;
        }

        /**
         * updateType is the only AudioLesson field with a setter, so callers can flip it after the
         * lesson is built.
         */
        public void setUpdateType(boolean updateType) {
            this.updateType = updateType;
        }
    }

    /** Where the user is in a lesson (s): statusX 1 finished. */
    public static class StudyProgressLogDTO implements Serializable {
        public int lessonId;
        public int statusX;
        public long audioPosition;
        public long audioDuration;
        public long validLength;
        public long startPosition;

        public int getLessonId() {
            return lessonId;
        }

        public int getStatusX() {
            return statusX;
        }

        public long getAudioPosition() {
            return audioPosition;
        }

        /**
         * Mutates this log in place, so any holder of the same DTO object sees the new position.
         */
        public void setAudioPosition(long audioPosition) {
            this.audioPosition = audioPosition;
        }

        public long getAudioDuration() {
            return audioDuration;
        }

        public long getValidLength() {
            return validLength;
        }

        public long getStartPosition() {
            return startPosition;
        }

        /**
         * Like setAudioPosition, this overwrites the stored value directly, and the other DTO
         * fields have no setters.
         */
        public void setStartPosition(long startPosition) {
            this.startPosition = startPosition;
        }
    }
}
