/*
 * Carries one CSProTodayStudyReportBean as data under a BaseRes; getData hands back the field as
 * is, null if never set.
 */
package com.edu24.data.server.cspro.response;

import com.lorlanex.android.platform.server.BaseRes;

public class CSProTodayStudyReportRes extends BaseRes {
    public com.edu24.data.server.cspro.entity.CSProTodayStudyReportBean data;

    public com.edu24.data.server.cspro.entity.CSProTodayStudyReportBean getData() {
        return data;
    }
}
