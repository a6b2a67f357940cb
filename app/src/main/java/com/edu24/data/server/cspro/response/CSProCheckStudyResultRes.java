/*
 * Wraps one CSProCheckStudyResult in the base response, returned unchanged by getData.
 */
package com.edu24.data.server.cspro.response;

import com.edu24.data.server.cspro.entity.CSProCheckStudyResult;
import com.lorlanex.android.platform.server.BaseRes;

public class CSProCheckStudyResultRes extends BaseRes {
    public CSProCheckStudyResult data;

    public CSProCheckStudyResult getData() {
        return data;
    }
}
