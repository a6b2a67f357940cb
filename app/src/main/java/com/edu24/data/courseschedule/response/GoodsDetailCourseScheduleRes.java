/*
 * Response on the platform BaseRes whose data pairs one CourseScheduleInfo with a count,
 * courseScheduleNum.
 */
package com.edu24.data.courseschedule.response;

import com.edu24.data.courseschedule.entity.CourseScheduleInfo;
import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;

public class GoodsDetailCourseScheduleRes extends BaseRes {
    public GoodsDetailCourseScheduleRes.DataBean data;

    public GoodsDetailCourseScheduleRes.DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        public CourseScheduleInfo courseSchedule;
        /**
         * Primitive int, so it reads 0 when never set. It is stored beside courseSchedule, not
         * counted from it.
         */
        public int courseScheduleNum;

        public CourseScheduleInfo getCourseSchedule() {
            return courseSchedule;
        }

        public int getCourseScheduleNum() {
            return courseScheduleNum;
        }
    }
}
