/*
 * Wraps one CSProReviewListBean in the base response, returned unchanged by getData.
 */
package com.edu24.data.server.cspro.response;

import com.edu24.data.server.cspro.entity.CSProReviewListBean;
import com.lorlanex.android.platform.server.BaseRes;

public class CSProReviewListRes extends BaseRes {
    public CSProReviewListBean data;

    public CSProReviewListBean getData() {
        return data;
    }
}
