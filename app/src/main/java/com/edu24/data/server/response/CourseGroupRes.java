/*
 * Response type whose data is a list of CourseGroup entries, read through getData and null until
 * assigned.
 */
package com.edu24.data.server.response;

import com.edu24.data.server.entity.CourseGroup;
import com.lorlanex.android.platform.server.BaseRes;
import java.util.List;

public class CourseGroupRes extends BaseRes {
    public List<CourseGroup> data;

    public List<CourseGroup> getData() {
        return data;
    }
}
