package com.edu24.data.server.studycenter.response;

import com.lorlanex.android.platform.server.BaseRes;

public class SCGoodsGroupInfoRes extends BaseRes {
    public String data;

    public String getData() {
        return data;
    }
}
