/*
 * Study plan tips. The two study lengths are ints, while planTaskCount is kept as a String.
 */
package com.edu24.data.server.response;

import com.lorlanex.android.platform.server.BaseRes;

public class CSProPlanTipsRes extends BaseRes {
    public int taskStudyLength;
    public int weekRecommendStudyLength;
    public String planTaskCount;

    public int getTaskStudyLength() {
        return taskStudyLength;
    }

    public int getWeekRecommendStudyLength() {
        return weekRecommendStudyLength;
    }

    public String getPlanTaskCount() {
        return planTaskCount;
    }
}
