package com.edu24.data.server.goodsdetail.response;

import com.lorlanex.android.platform.server.BaseRes;

public class GoodsDetailFreeLessonVideoRes extends BaseRes {
    public String data;
    public String hqException;

    public String getData() {
        return data;
    }

    public String getHqException() {
        return hqException;
    }
}
