package com.edu24.data.server.response;

import com.lorlanex.android.platform.server.BaseRes;

public class BooleanRes extends BaseRes {
    public boolean data;

    /** The status says the request succeeded, whatever data says (callers read data apart). */
    public boolean isSuccessfulOnly() {
        return isSuccessful();
    }
}
