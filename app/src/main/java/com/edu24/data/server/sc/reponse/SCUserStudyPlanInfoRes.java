package com.edu24.data.server.sc.reponse;

import com.edu24.data.server.sc.entity.StudyPlanExplain;
import com.lorlanex.android.platform.server.BaseRes;

import java.io.Serializable;
import java.util.List;

/** The study plans a course offers for a subject group, each with its explanation. */
public class SCUserStudyPlanInfoRes extends BaseRes {
    public StudyPlanInfo data;

    public static class StudyPlanInfo implements Serializable {
        public List<StudyPlanExplain> studyPlanExplainList;
    }
}
