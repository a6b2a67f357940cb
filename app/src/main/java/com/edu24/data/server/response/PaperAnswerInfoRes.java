package com.edu24.data.server.response;

import com.lorlanex.android.platform.server.BaseRes;

public class PaperAnswerInfoRes extends BaseRes {
    public String data;
}
