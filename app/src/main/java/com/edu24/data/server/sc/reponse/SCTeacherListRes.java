package com.edu24.data.server.sc.reponse;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;

public class SCTeacherListRes extends BaseRes {
    public SCTeacherListRes.DataBean data;

    public SCTeacherListRes.DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
    }
}
