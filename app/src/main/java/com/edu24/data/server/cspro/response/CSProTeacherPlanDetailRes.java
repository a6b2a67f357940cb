/*
 * Wraps one CSProTeacherPlanDetailBean in data. getData returns it unchanged, or null when it is
 * unset.
 */
package com.edu24.data.server.cspro.response;

import com.edu24.data.server.cspro.entity.CSProTeacherPlanDetailBean;
import com.lorlanex.android.platform.server.BaseRes;

public class CSProTeacherPlanDetailRes extends BaseRes {
    public CSProTeacherPlanDetailBean data;

    public CSProTeacherPlanDetailBean getData() {
        return data;
    }
}
