package com.zaltenex.newclass.coupon.detail;

import android.content.Context;
import android.net.Uri;

import com.zaltenex.newclass.coupon.ThirdCouponDetailActivity;
import com.lorlanex.android.platform.redirect.SimpleRedirect;
import com.lorlanex.android.platform.utils.UriUtils;

public class CouponDetailRedirect extends SimpleRedirect {

    @Override
    public boolean redirect(Context context, String url) {
        if (url.startsWith("app://coupon/detail")) {
            Uri uri = Uri.parse(url);
            long couponId = UriUtils.getLongQueryParameter(uri, "id");
            // An id of zero or below opens nothing.
            if (couponId > 0) {
                // 是否为第三方优惠卷
                int third = UriUtils.getIntQueryParameter(uri, "third");
                if (third == 1) {
                    ThirdCouponDetailActivity.startWithCouponId(context, couponId);
                } else {
                    CouponDetailActivity.start(context, couponId);
                }
            }
        }
        // Returns false even after starting a screen.
        return false;
    }
}
