package com.edu24.data.server.material.response;

import com.lorlanex.android.platform.server.BaseRes;

public class MaterialListRes extends BaseRes {
    public String data;
}
