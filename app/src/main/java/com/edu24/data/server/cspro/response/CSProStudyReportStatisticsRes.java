/*
 * Wraps a list of CSProStudyLengthBean entries in data. getData returns the list itself, which
 * stays null until it is set.
 */
package com.edu24.data.server.cspro.response;

import com.edu24.data.server.cspro.entity.CSProStudyLengthBean;
import com.lorlanex.android.platform.server.BaseRes;
import java.util.List;

public class CSProStudyReportStatisticsRes extends BaseRes {
    public List<CSProStudyLengthBean> data;

    public List<CSProStudyLengthBean> getData() {
        return data;
    }
}
