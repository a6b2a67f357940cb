/*
 * Response type whose data holds one StudyReportBean, returned unchanged by getData.
 */
package com.edu24.data.server.response;

import com.edu24.data.server.entity.StudyReportBean;
import com.lorlanex.android.platform.server.BaseRes;

public class StudyReportBeanRes extends BaseRes {
    public StudyReportBean data;

    public StudyReportBean getData() {
        return data;
    }
}
