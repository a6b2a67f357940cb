/*
 * Wraps a list of plan details in the base response, each a CSProTeacherPlanDetailBean, returned
 * by getData.
 */
package com.edu24.data.server.cspro.response;

import com.edu24.data.server.cspro.entity.CSProTeacherPlanDetailBean;
import com.lorlanex.android.platform.server.BaseRes;
import java.util.List;

public class CSProPlanInfoListRes extends BaseRes {
    public List<CSProTeacherPlanDetailBean> data;

    public List<CSProTeacherPlanDetailBean> getData() {
        return data;
    }
}
