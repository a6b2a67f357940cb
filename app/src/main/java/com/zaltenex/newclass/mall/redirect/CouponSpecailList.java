/*
 * Handles in-app links that start with the coupon category prefix by reading the integer "id"
 * query parameter and opening the coupon special list through AppRouter.
 */
package com.zaltenex.newclass.mall.redirect;

import android.content.Context;
import android.net.Uri;

import com.lorlanex.android.platform.redirect.SimpleRedirect;
import com.lorlanex.android.service.AppRouter;
import com.yy.android.educommon.log.YLog;

public class CouponSpecailList extends SimpleRedirect {
    @Override
    public boolean redirect(Context context, String uri) {
        boolean isMatch = uri.startsWith("app://category/coupon");
        if (isMatch) {

            Uri parseUri = Uri.parse(uri);
            int id = 0;
            try {
                // A missing or non-numeric id throws here and is only logged, yet redirect still
                // returns true for the matched link.
                id = Integer.valueOf(parseUri.getQueryParameter("id"));
                AppRouter.startCouponSpecialList(context, id);
            } catch (Exception e) {
                YLog.error(this, " CouponSpecailList redirect ", e);
            }
        }
        return isMatch;
    }
}
