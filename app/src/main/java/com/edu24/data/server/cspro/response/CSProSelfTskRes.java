/*
 * Wraps a list of CSProSelfTskBean entries in data. getData returns that same list, which stays
 * null until it is set.
 */
package com.edu24.data.server.cspro.response;

import com.edu24.data.server.cspro.entity.CSProSelfTskBean;
import com.lorlanex.android.platform.server.BaseRes;
import java.util.List;

public class CSProSelfTskRes extends BaseRes {
    public List<CSProSelfTskBean> data;

    public List<CSProSelfTskBean> getData() {
        return data;
    }
}
