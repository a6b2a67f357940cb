/*
 * Extends BaseRes with a nested serializable GoodsRelativeInfo in data, which groups four lists:
 * coupons, service entries, gifts and recommended goods groups.
 */
package com.edu24.data.server.goodsdetail.response;

import com.edu24.data.server.entity.GoodsGroupListBean;
import com.edu24.data.server.entity.UserCouponBean;
import com.edu24.data.server.goodsdetail.entity.GoodsGiftInfo;
import com.edu24.data.server.goodsdetail.entity.GoodsServiceInfo;
import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class GoodsRelativeRes extends BaseRes {
    public GoodsRelativeRes.GoodsRelativeInfo data;

    /**
     * There are no getters, so callers read the public lists directly; data itself and each of the
     * four lists may be null when unset, so check before iterating.
     */
    public static class GoodsRelativeInfo implements Serializable {
        public List<UserCouponBean> couponList;
        public List<GoodsServiceInfo> serviceList;
        public List<GoodsGiftInfo> giftList;
        public List<GoodsGroupListBean> recommendList;
    }
}
