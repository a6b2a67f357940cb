/*
 * Carries one `SCStudyReportBean` as its `data` payload.
 */
package com.edu24.data.server.sc.reponse;

import com.edu24.data.server.sc.entity.SCStudyReportBean;
import com.lorlanex.android.platform.server.BaseRes;

public class SCStudyReportRes extends BaseRes {
    public SCStudyReportBean data;

    public SCStudyReportBean getData() {
        return data;
    }
}
