/*
 * Wraps a list of CSProEvaluateRecordBean records in the base response, handed back unchanged by
 * getData.
 */
package com.edu24.data.server.cspro.response;

import com.edu24.data.server.cspro.entity.CSProEvaluateRecordBean;
import com.lorlanex.android.platform.server.BaseRes;
import java.util.List;

public class CSProEvaluateRecordRes extends BaseRes {
    public List<CSProEvaluateRecordBean> data;

    public List<CSProEvaluateRecordBean> getData() {
        return data;
    }
}
