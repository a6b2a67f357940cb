/*
 * Carries a single `SCCourseLiveBean` as its `data` payload.
 */
package com.edu24.data.server.sc.reponse;

import com.edu24.data.server.sc.entity.SCCourseLiveBean;
import com.lorlanex.android.platform.server.BaseRes;

public class SCCourseDetailRes extends BaseRes {
    public SCCourseLiveBean data;

    public SCCourseLiveBean getData() {
        return data;
    }
}
