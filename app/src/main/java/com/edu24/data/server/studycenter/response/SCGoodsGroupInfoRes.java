/*
 * Carries one GoodsGroupListBean as the answer's data, and getData returns that field unchanged.
 */
package com.edu24.data.server.studycenter.response;

import com.edu24.data.server.entity.GoodsGroupListBean;
import com.lorlanex.android.platform.server.BaseRes;

public class SCGoodsGroupInfoRes extends BaseRes {
    public GoodsGroupListBean data;

    public GoodsGroupListBean getData() {
        return data;
    }
}
