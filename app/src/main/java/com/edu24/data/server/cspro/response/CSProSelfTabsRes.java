/*
 * Wraps a list of CSProSelfTabsBean entries in data. getData returns that same list, which stays
 * null until it is set.
 */
package com.edu24.data.server.cspro.response;

import com.edu24.data.server.cspro.entity.CSProSelfTabsBean;
import com.lorlanex.android.platform.server.BaseRes;
import java.util.List;

public class CSProSelfTabsRes extends BaseRes {
    public List<CSProSelfTabsBean> data;

    public List<CSProSelfTabsBean> getData() {
        return data;
    }
}
