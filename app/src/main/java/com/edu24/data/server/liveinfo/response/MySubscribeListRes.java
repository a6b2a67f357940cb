package com.edu24.data.server.liveinfo.response;

import com.lorlanex.android.platform.server.BaseRes;

public class MySubscribeListRes extends BaseRes {
    public String data;

    public String getData() {
        return data;
    }
}
