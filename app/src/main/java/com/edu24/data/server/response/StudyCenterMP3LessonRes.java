package com.edu24.data.server.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;

public class StudyCenterMP3LessonRes extends BaseRes {

    public static class AudioLesson implements Serializable {
    }

    public static class StudyProgressLogDTO implements Serializable {
    }
}
