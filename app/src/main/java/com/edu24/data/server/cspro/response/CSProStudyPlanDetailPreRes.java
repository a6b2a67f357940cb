/*
 * Wraps a list of CSProSelfTskItemBean entries in data. getData returns that same list, which
 * stays null until it is set.
 */
package com.edu24.data.server.cspro.response;

import com.edu24.data.server.cspro.entity.CSProSelfTskItemBean;
import com.lorlanex.android.platform.server.BaseRes;
import java.util.List;

public class CSProStudyPlanDetailPreRes extends BaseRes {
    public List<CSProSelfTskItemBean> data;

    public List<CSProSelfTskItemBean> getData() {
        return data;
    }
}
