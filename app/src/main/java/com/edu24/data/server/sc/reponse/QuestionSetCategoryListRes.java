package com.edu24.data.server.sc.reponse;

import com.lorlanex.android.platform.server.BaseRes;

public class QuestionSetCategoryListRes extends BaseRes {
    public String data;

    public String getData() {
        return data;
    }
}
