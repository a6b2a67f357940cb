/*
 * Holds a plan id, a name and a `haveStudyPlanService` flag kept as an `int`. Only `planId` has a
 * getter.
 */
package com.edu24.data.server.sc.reponse;

import java.io.Serializable;

public class StudyPlanBean implements Serializable {
    public long planId;
    public int haveStudyPlanService;
    public String planName;

    public long getPlanId() {
        return planId;
    }
}
