/*
 * Wraps one CSProStudyReportBean in data. getData hands it back as is, and it stays null until
 * set.
 */
package com.edu24.data.server.cspro.response;

import com.edu24.data.server.cspro.entity.CSProStudyReportBean;
import com.lorlanex.android.platform.server.BaseRes;

public class CSProStudyReportRes extends BaseRes {
    public CSProStudyReportBean data;

    public CSProStudyReportBean getData() {
        return data;
    }
}
