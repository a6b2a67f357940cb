/*
 * Callback for clicks on study-plan rows, receiving the plan, its detail and one of three
 * event-type constants.
 */
package com.zaltenex.newclass.cspro.viewmodel;

import com.edu24.data.server.cspro.response.CSProStudyPlanDetailRes;
import com.edu24.data.server.cspro.response.CSProStudyPlanRes;

public interface CSProTaskItemClickListener {

    int EVENT_TYPE_HOMEWORK = 1;
    int EVENT_TYPE_STUDY_TASK = 2;
    int EVENT_TYPE_DOWNLOAD_MATERIAL = 3;

    /**
     * The meaning of the boolean result is left to implementers; nothing here reads it.
     */
    boolean onStudyEventClick(CSProStudyPlanRes.StudyPlan studyPlan, CSProStudyPlanDetailRes.StudyPlanDetail studyPlanDetail, int eventType);

}
