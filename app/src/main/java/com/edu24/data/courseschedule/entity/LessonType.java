package com.edu24.data.courseschedule.entity;

/**
 * The relation types of a schedule lesson (ScheduleLesson.relationType) and tests on them.
 */
public final class LessonType {
    private static final String VIDEO_WARE = "video_ware";
    private static final String LIVE_LESSON = "live_lesson";
    private static final String HOMEWORK = "homework";

    private LessonType() {
    }

    /** A recorded video lesson. */
    public static boolean isRecordLesson(String relationType) {
        return VIDEO_WARE.equals(relationType);
    }

    public static boolean isLiveLesson(String relationType) {
        return LIVE_LESSON.equals(relationType);
    }

    public static boolean isHomework(String relationType) {
        return HOMEWORK.equals(relationType);
    }
}
