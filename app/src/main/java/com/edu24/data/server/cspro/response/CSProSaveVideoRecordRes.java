/*
 * Holds one boolean success flag next to whatever BaseRes carries.
 */
package com.edu24.data.server.cspro.response;

import com.lorlanex.android.platform.server.BaseRes;

public class CSProSaveVideoRecordRes extends BaseRes {
    public boolean success;
}
