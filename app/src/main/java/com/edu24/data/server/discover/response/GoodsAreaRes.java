package com.edu24.data.server.discover.response;

import com.lorlanex.android.platform.server.BaseRes;

public class GoodsAreaRes extends BaseRes {
    public String data;

    public String getData() {
        return data;
    }
}
