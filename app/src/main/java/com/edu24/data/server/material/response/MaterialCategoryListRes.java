package com.edu24.data.server.material.response;

import com.lorlanex.android.platform.server.BaseRes;

public class MaterialCategoryListRes extends BaseRes {
    public String data;

    public String getData() {
        return data;
    }
}
