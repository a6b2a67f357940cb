/*
 * Response on AdminApiBaseRes carrying the schedule's stage groups as StageGroupInfo; setCode
 * writes the status code field it inherits.
 */
package com.edu24.data.courseschedule.response;

import com.edu24.data.courseschedule.entity.StageGroupInfo;
import com.edu24.data.courseschedule.AdminApiBaseRes;
import java.util.List;

public class CourseScheduleStageGroupListRes extends AdminApiBaseRes {
    public List<StageGroupInfo> data;

    public List<StageGroupInfo> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
