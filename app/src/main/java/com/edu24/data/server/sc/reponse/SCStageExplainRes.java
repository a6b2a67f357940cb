package com.edu24.data.server.sc.reponse;

import com.lorlanex.android.platform.server.BaseRes;

public class SCStageExplainRes extends BaseRes {
    public String data;

    public String getData() {
        return data;
    }
}
