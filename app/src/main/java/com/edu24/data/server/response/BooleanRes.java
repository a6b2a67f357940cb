package com.edu24.data.server.response;

import com.lorlanex.android.platform.server.BaseRes;

public class BooleanRes extends BaseRes {
    public boolean successfulOnly;
    public boolean data;

    public boolean isSuccessfulOnly() {
        return successfulOnly;
    }
}
