/*
 * Wraps a list of CSProHistoryBean entries. Unlike most responses here it has a setter, so the
 * list can be replaced after it is read.
 */
package com.edu24.data.server.cspro.response;

import com.edu24.data.server.cspro.entity.CSProHistoryBean;
import com.lorlanex.android.platform.server.BaseRes;
import java.util.List;

public class CSProKnowledgeHistoryRes extends BaseRes {
    public List<CSProHistoryBean> data;

    public List<CSProHistoryBean> getData() {
        return data;
    }

    public void setData(List<CSProHistoryBean> data) {
        this.data = data;
    }
}
