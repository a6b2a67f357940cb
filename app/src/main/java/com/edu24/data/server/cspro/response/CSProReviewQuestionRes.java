/*
 * Wraps one CSProReviewQuestionInfo in the base response, returned unchanged by getData.
 */
package com.edu24.data.server.cspro.response;

import com.edu24.data.server.cspro.entity.CSProReviewQuestionInfo;
import com.lorlanex.android.platform.server.BaseRes;

public class CSProReviewQuestionRes extends BaseRes {
    public CSProReviewQuestionInfo data;

    public CSProReviewQuestionInfo getData() {
        return data;
    }
}
