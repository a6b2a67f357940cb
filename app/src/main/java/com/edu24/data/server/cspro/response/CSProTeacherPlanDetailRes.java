package com.edu24.data.server.cspro.response;

import com.lorlanex.android.platform.server.BaseRes;

public class CSProTeacherPlanDetailRes extends BaseRes {
    public String data;

    public String getData() {
        return data;
    }
}
