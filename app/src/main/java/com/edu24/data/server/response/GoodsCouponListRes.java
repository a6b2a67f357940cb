/*
 * Response type whose data splits UserCouponBean entries into two lists, available and
 * unavailable, with one getter for each.
 */
package com.edu24.data.server.response;

import com.edu24.data.server.entity.UserCouponBean;
import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class GoodsCouponListRes extends BaseRes {
    public GoodsCouponListRes.CouponListData data;

    public GoodsCouponListRes.CouponListData getData() {
        return data;
    }

    /**
     * Neither list is initialized here, so each stays null unless filled, and one can be null
     * while the other is not.
     */
    public static class CouponListData implements Serializable {
        public List<UserCouponBean> availableCouponList;
        public List<UserCouponBean> unavailableCouponList;

        public List<UserCouponBean> getAvailableCouponList() {
            return availableCouponList;
        }

        public List<UserCouponBean> getUnavailableCouponList() {
            return unavailableCouponList;
        }
    }
}
