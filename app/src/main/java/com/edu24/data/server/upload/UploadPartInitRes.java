package com.edu24.data.server.upload;

import com.lorlanex.android.platform.server.BaseRes;

public class UploadPartInitRes extends BaseRes {
    public String data;
    public String hqException;

    public String getData() {
        return data;
    }

    public String getHqException() {
        return hqException;
    }
}
