/*
 * Response type whose data holds one TypeUserCouponBeanList object.
 */
package com.edu24.data.server.response;

import com.edu24.data.server.entity.TypeUserCouponBeanList;
import com.lorlanex.android.platform.server.BaseRes;

public class UserCouponBeanListRes extends BaseRes {
    public TypeUserCouponBeanList data;
}
