/*
 * Wraps one CSProStudyReviewInfo in data. getData returns it unchanged, or null when it is unset.
 */
package com.edu24.data.server.cspro.response;

import com.edu24.data.server.cspro.entity.CSProStudyReviewInfo;
import com.lorlanex.android.platform.server.BaseRes;

public class CSProStudyReviewInfoRes extends BaseRes {
    public CSProStudyReviewInfo data;

    public CSProStudyReviewInfo getData() {
        return data;
    }
}
