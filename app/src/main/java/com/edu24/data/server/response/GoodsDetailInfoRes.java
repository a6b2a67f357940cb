/*
 * Response type that wraps one GoodsDetailBean.GoodsDetailInfo in a DataBean, so the detail sits
 * at data.goodsInfo.
 */
package com.edu24.data.server.response;

import com.edu24.data.server.entity.GoodsDetailBean;
import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;

public class GoodsDetailInfoRes extends BaseRes {
    public GoodsDetailInfoRes.DataBean data;

    public static class DataBean implements Serializable {
        public GoodsDetailBean.GoodsDetailInfo goodsInfo;
    }
}
