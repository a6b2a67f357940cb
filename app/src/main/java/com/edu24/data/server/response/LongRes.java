/*
 * Response type whose data is a primitive long, 0 unless set.
 */
package com.edu24.data.server.response;

import com.lorlanex.android.platform.server.BaseRes;

public class LongRes extends BaseRes {
    public long data;

    public long getData() {
        return data;
    }
}
