/*
 * A BaseRes whose data is a plain int, which is zero when never set.
 */
package com.edu24.data.server.cspro.response;

import com.lorlanex.android.platform.server.BaseRes;

public class CSProUserAssessmentRes extends BaseRes {
    public int data;

    public int getData() {
        return data;
    }
}
