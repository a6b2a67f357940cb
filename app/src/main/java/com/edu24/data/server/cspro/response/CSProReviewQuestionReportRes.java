/*
 * Wraps one CSProReviewQuestionReport in the base response, returned unchanged by getData.
 */
package com.edu24.data.server.cspro.response;

import com.edu24.data.server.cspro.entity.CSProReviewQuestionReport;
import com.lorlanex.android.platform.server.BaseRes;

public class CSProReviewQuestionReportRes extends BaseRes {
    public CSProReviewQuestionReport data;

    public CSProReviewQuestionReport getData() {
        return data;
    }
}
