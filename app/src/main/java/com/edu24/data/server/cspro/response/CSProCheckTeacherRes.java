/*
 * Wraps a single boolean result in the base response; it is false when unset.
 */
package com.edu24.data.server.cspro.response;

import com.lorlanex.android.platform.server.BaseRes;

public class CSProCheckTeacherRes extends BaseRes {
    public boolean data;

    public boolean isData() {
        return data;
    }
}
