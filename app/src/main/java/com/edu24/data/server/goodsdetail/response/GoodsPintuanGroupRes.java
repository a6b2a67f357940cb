package com.edu24.data.server.goodsdetail.response;

import com.lorlanex.android.platform.server.BaseRes;

public class GoodsPintuanGroupRes extends BaseRes {
    public String data;

    public String getData() {
        return data;
    }
}
