package com.edu24.data.courseschedule.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;

public class CourseScheduleRes extends BaseRes {
}
