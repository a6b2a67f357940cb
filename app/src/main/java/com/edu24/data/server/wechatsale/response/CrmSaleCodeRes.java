package com.edu24.data.server.wechatsale.response;

import com.lorlanex.android.platform.server.BaseRes;

public class CrmSaleCodeRes extends BaseRes {
    public String data;

    public String getData() {
        return data;
    }
}
