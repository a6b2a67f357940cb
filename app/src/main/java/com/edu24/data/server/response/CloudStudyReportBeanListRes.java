/*
 * A server answer: BaseRes carries its status, and data lists the cloud study reports.
 */
package com.edu24.data.server.response;

import com.edu24.data.server.entity.CloudStudyReportBean;
import com.lorlanex.android.platform.server.BaseRes;
import java.util.List;

public class CloudStudyReportBeanListRes extends BaseRes {
    public List<CloudStudyReportBean> data;
}
