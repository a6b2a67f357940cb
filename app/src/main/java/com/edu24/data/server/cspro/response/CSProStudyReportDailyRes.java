/*
 * Wraps one CSProStudyReportDailyBean in data. getData returns it unchanged, or null when it is
 * unset.
 */
package com.edu24.data.server.cspro.response;

import com.edu24.data.server.cspro.entity.CSProStudyReportDailyBean;
import com.lorlanex.android.platform.server.BaseRes;

public class CSProStudyReportDailyRes extends BaseRes {
    public CSProStudyReportDailyBean data;

    public CSProStudyReportDailyBean getData() {
        return data;
    }
}
