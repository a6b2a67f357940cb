/*
 * Response type whose data is one GoodsEvaluateListBean object, not a list of them.
 */
package com.edu24.data.server.response;

import com.edu24.data.server.entity.GoodsEvaluateListBean;
import com.lorlanex.android.platform.server.BaseRes;

public class GoodsEvaluateListRes extends BaseRes {
    public GoodsEvaluateListBean data;
}
