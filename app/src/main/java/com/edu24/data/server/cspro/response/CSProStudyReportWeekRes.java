package com.edu24.data.server.cspro.response;

import com.edu24.data.server.cspro.entity.CSProStudyReportWeekBean;
import com.lorlanex.android.platform.server.BaseRes;

/** The goods' week summary: the week report's header (study time, questions, days) and its ranks. */
public class CSProStudyReportWeekRes extends BaseRes {
    public CSProStudyReportWeekBean data;

    public CSProStudyReportWeekBean getData() {
        return data;
    }
}
