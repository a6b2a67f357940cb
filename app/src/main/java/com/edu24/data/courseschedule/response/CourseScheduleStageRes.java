package com.edu24.data.courseschedule.response;

import com.edu24.data.courseschedule.entity.StageDetailInfo;
import com.lorlanex.android.platform.server.BaseRes;

public class CourseScheduleStageRes extends BaseRes {
    public StageDetailInfo data;

    public StageDetailInfo getData() {
        return data;
    }
}
