/*
 * Response whose data holds a study day's figures and nests a full CSProPlanTipsRes as tipsRes,
 * next to the firstPlanning flag.
 */
package com.edu24.data.server.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;

public class CommonRes extends BaseRes {
    public CommonRes.CommonDataBean data;

    public static class CommonDataBean implements Serializable {
        public int dailyStudyLength;
        public String day;
        public CSProPlanTipsRes tipsRes;
        public int remainWeekLength;
        public boolean firstPlanning;
    }
}
