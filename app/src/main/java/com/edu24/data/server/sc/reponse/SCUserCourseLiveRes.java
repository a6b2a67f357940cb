package com.edu24.data.server.sc.reponse;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;

public class SCUserCourseLiveRes extends BaseRes {
    public SCUserCourseLiveRes.DataBean data;

    public SCUserCourseLiveRes.DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
    }
}
