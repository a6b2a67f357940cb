/*
 * Carries a single long as data, which is zero until set.
 */
package com.edu24.data.server.cspro.response;

import com.lorlanex.android.platform.server.BaseRes;

public class CSProStudyScheduleUploadResultRes extends BaseRes {
    public long data;

    public long getData() {
        return data;
    }
}
