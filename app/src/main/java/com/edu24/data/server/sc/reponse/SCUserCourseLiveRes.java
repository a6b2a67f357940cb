package com.edu24.data.server.sc.reponse;

import com.lorlanex.android.platform.server.BaseRes;

public class SCUserCourseLiveRes extends BaseRes {
    public String data;

    public String getData() {
        return data;
    }
}
