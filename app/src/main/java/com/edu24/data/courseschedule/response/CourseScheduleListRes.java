/*
 * Response on AdminApiBaseRes holding a list of CourseScheduleInfo. Besides being read, it can be
 * filled in code through setData and setCode, the latter writing the inherited code field.
 */
package com.edu24.data.courseschedule.response;

import com.edu24.data.courseschedule.entity.CourseScheduleInfo;
import com.edu24.data.courseschedule.AdminApiBaseRes;
import java.util.List;

public class CourseScheduleListRes extends AdminApiBaseRes {
    public List<CourseScheduleInfo> data;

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
