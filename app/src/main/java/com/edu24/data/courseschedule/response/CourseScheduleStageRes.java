/*
 * Response on AdminApiBaseRes whose data is one StageDetailInfo, a single stage with its lessons.
 */
package com.edu24.data.courseschedule.response;

import com.edu24.data.courseschedule.entity.StageDetailInfo;
import com.edu24.data.courseschedule.AdminApiBaseRes;

public class CourseScheduleStageRes extends AdminApiBaseRes {
    public StageDetailInfo data;

    public StageDetailInfo getData() {
        return data;
    }
}
