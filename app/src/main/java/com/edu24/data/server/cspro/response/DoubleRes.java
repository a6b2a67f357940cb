/*
 * A BaseRes carrying one double as data, 0.0 when unset.
 */
package com.edu24.data.server.cspro.response;

import com.lorlanex.android.platform.server.BaseRes;

public class DoubleRes extends BaseRes {
    public double data;

    public double getData() {
        return data;
    }
}
