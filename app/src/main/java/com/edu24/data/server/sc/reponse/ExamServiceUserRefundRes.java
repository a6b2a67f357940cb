/*
 * Carries a single refund-apply record from `ReFundStatusBean` as its `data`.
 */
package com.edu24.data.server.sc.reponse;

import com.edu24.data.server.refund.ReFundStatusBean;
import com.lorlanex.android.platform.server.BaseRes;

public class ExamServiceUserRefundRes extends BaseRes {
    public ReFundStatusBean.ReFundApplyBean data;

    public ReFundStatusBean.ReFundApplyBean getData() {
        return data;
    }
}
