package com.edu24.data.server.integration.response;

import com.lorlanex.android.platform.server.BaseRes;

public class CreditRatioRes extends BaseRes {
    public String data;
}
