package com.edu24.data.courseschedule.response;

import com.lorlanex.android.platform.server.BaseRes;

public class GoodsDetailCourseScheduleRes extends BaseRes {
    public String data;

    public String getData() {
        return data;
    }
}
