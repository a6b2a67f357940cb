package com.edu24.data.server.liveinfo.response;

import com.lorlanex.android.platform.server.BaseRes;

public class LiveCategoryListRes extends BaseRes {
    public String data;
}
