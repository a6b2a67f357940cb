/*
 * Wraps a list of CSProStudyScheduleBean entries in data. getData returns the list itself, which
 * stays null until it is set.
 */
package com.edu24.data.server.cspro.response;

import com.edu24.data.server.cspro.entity.CSProStudyScheduleBean;
import com.lorlanex.android.platform.server.BaseRes;
import java.util.List;

public class CSProStudyScheduleRes extends BaseRes {
    public List<CSProStudyScheduleBean> data;

    public List<CSProStudyScheduleBean> getData() {
        return data;
    }
}
