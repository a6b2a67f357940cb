package com.edu24.data.server.response;

import com.lorlanex.android.platform.server.BaseRes;

/** The user's last studied audio lesson of a course. */
public class StudyCenterMP3LastStudyRes extends BaseRes {
    public StudyCenterMP3LessonRes.StudyProgressLogDTO data;
}
