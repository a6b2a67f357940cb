package com.edu24.data.server.goodsdetail.response;

import com.lorlanex.android.platform.server.BaseRes;

public class GoodsPintuanChildGoodsRes extends BaseRes {
    public String data;
}
