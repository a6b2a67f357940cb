package com.edu24.data.server.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class GoodsCouponListRes extends BaseRes {
    public GoodsCouponListRes.CouponListData data;

    public GoodsCouponListRes.CouponListData getData() {
        return data;
    }

    public static class CouponListData implements Serializable {
        public List<Object> availableCouponList;
        public List<Object> unavailableCouponList;

        public List<Object> getAvailableCouponList() {
            return availableCouponList;
        }

        public List<Object> getUnavailableCouponList() {
            return unavailableCouponList;
        }
    }
}
