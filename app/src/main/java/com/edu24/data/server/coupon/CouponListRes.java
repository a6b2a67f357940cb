/*
 * A reply whose data holds a list of CouponDetail entries, alongside the fields inherited from
 * BaseRes.
 */
package com.edu24.data.server.coupon;

import com.edu24.data.server.coupon.entity.CouponDetail;
import com.lorlanex.android.platform.server.BaseRes;
import java.util.List;

public class CouponListRes extends BaseRes {
    public List<CouponDetail> data;

    public List<CouponDetail> getData() {
        return data;
    }
}
