/*
 * Wraps one CSProReviewReportByChapterBean in the base response, returned unchanged by getData.
 */
package com.edu24.data.server.cspro.response;

import com.edu24.data.server.cspro.entity.CSProReviewReportByChapterBean;
import com.lorlanex.android.platform.server.BaseRes;

public class CSProReviewReportByChapterRes extends BaseRes {
    public CSProReviewReportByChapterBean data;

    public CSProReviewReportByChapterBean getData() {
        return data;
    }
}
