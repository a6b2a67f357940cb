/*
 * Wraps one CSProEvaluateReportBean in the base response, handed back unchanged by getData.
 */
package com.edu24.data.server.cspro.response;

import com.edu24.data.server.cspro.entity.CSProEvaluateReportBean;
import com.lorlanex.android.platform.server.BaseRes;

public class CSProEvaluateReportRes extends BaseRes {
    public CSProEvaluateReportBean data;

    public CSProEvaluateReportBean getData() {
        return data;
    }
}
