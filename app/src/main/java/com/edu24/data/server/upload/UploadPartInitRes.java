package com.edu24.data.server.upload;

import com.lorlanex.android.platform.server.BaseRes;

public class UploadPartInitRes extends BaseRes {
    public String data;
    public Throwable hqException;

    public String getData() {
        return data;
    }

    public Throwable getHqException() {
        return hqException;
    }
}
