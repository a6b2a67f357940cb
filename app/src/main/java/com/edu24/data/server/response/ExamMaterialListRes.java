package com.edu24.data.server.response;

import com.lorlanex.android.platform.server.BaseRes;

public class ExamMaterialListRes extends BaseRes {
    public String data;
}
