package com.edu24.data.server.studycenter.response;

import com.lorlanex.android.platform.server.BaseRes;

public class SCDiscussBoardListRes extends BaseRes {
    public String data;
}
