/*
 * A reply whose data is a single CouponDetail, alongside the fields inherited from BaseRes.
 */
package com.edu24.data.server.coupon;

import com.edu24.data.server.coupon.entity.CouponDetail;
import com.lorlanex.android.platform.server.BaseRes;

public class CouponDetailRes extends BaseRes {
    public CouponDetail data;

    public CouponDetail getData() {
        return data;
    }
}
