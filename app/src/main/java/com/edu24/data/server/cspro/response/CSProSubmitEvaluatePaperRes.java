/*
 * Wraps one CSProSubmitEvaluatePaperBean in data. getData returns it unchanged, or null when it is
 * unset.
 */
package com.edu24.data.server.cspro.response;

import com.edu24.data.server.cspro.entity.CSProSubmitEvaluatePaperBean;
import com.lorlanex.android.platform.server.BaseRes;

public class CSProSubmitEvaluatePaperRes extends BaseRes {
    public CSProSubmitEvaluatePaperBean data;

    public CSProSubmitEvaluatePaperBean getData() {
        return data;
    }
}
