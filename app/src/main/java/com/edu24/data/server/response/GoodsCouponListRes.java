package com.edu24.data.server.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;

public class GoodsCouponListRes extends BaseRes {

    public static class CouponListData implements Serializable {
    }
}
