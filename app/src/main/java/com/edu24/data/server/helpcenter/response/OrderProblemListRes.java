package com.edu24.data.server.helpcenter.response;

import com.lorlanex.android.platform.server.BaseRes;

public class OrderProblemListRes extends BaseRes {
    public String data;

    public String getData() {
        return data;
    }
}
