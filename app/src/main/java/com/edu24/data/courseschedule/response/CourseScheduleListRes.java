package com.edu24.data.courseschedule.response;

import com.edu24.data.courseschedule.entity.CourseScheduleInfo;
import com.lorlanex.android.platform.server.BaseRes;
import java.util.List;

public class CourseScheduleListRes extends BaseRes {
    public List<CourseScheduleInfo> data;
    public int code;

    public List<CourseScheduleInfo> getData() {
        return data;
    }

    public void setData(List<CourseScheduleInfo> data) {
        this.data = data;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
