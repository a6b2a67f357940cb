package com.edu24.data.server.response;

import com.lorlanex.android.platform.server.BaseRes;

public class InvoiceDictTypeRes extends BaseRes {
    public String data;

    public String getData() {
        return data;
    }
}
