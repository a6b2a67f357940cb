/*
 * Holds one effective flag next to what BaseRes carries; it is false until set.
 */
package com.edu24.data.server.cspro.response;

import com.lorlanex.android.platform.server.BaseRes;

public class CSProStudyScheduleEffectiveRes extends BaseRes {
    public boolean effective;

    public boolean isEffective() {
        return effective;
    }
}
