package com.edu24.data.server.integration.response;

import com.lorlanex.android.platform.server.BaseRes;

public class NotifyCreditTaskRes extends BaseRes {
    public String data;

    public String getData() {
        return data;
    }
}
