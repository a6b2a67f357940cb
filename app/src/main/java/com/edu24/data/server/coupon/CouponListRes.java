package com.edu24.data.server.coupon;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;

public class CouponListRes extends BaseRes {
}
