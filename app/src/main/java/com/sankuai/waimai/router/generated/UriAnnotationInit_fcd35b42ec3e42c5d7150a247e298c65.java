/*
 * Registers nine paths with the UriAnnotationHandler passed to init, each mapped to a target
 * activity's fully qualified class name and given its own interceptor array. Five paths get a
 * LoginInterceptor, one gets a MakeReceiptInterceptor, and three get none.
 */
package com.sankuai.waimai.router.generated;

import com.zaltenex.newclass.order.makereceipt.MakeReceiptInterceptor;
import com.lorlanex.android.service.account.LoginInterceptor;
import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.UriAnnotationHandler;
import com.sankuai.waimai.router.core.UriInterceptor;

/**
 * Implements IUriAnnotationInit, so its routes are added only when init is called with a handler.
 */
public class UriAnnotationInit_fcd35b42ec3e42c5d7150a247e298c65 implements IUriAnnotationInit {

    @Override
    public void init(UriAnnotationHandler handler) {
        // Targets are plain strings rather than class literals, so the compiler does not check
        // that a moved or renamed activity still matches its route.
        handler.register("", "", "/enrollSuccess", "com.zaltenex.newclass.order.paysuccess.EnrollSuccessActivity", false, new UriInterceptor[]{});
        // Every guarded path builds a new interceptor instance, so no interceptor object is shared
        // between routes.
        handler.register("", "", "/orderDetail", "com.zaltenex.newclass.order.activity.OrderDetailActivity", false, new UriInterceptor[]{new LoginInterceptor()});
        handler.register("", "", "/deliveryList", "com.zaltenex.newclass.order.delivery.DeliveryListActivity", false, new UriInterceptor[]{new LoginInterceptor()});
        handler.register("", "", "/makeReceiptAct", "com.zaltenex.newclass.order.makereceipt.MakeReceiptActivity", false, new UriInterceptor[]{new MakeReceiptInterceptor()});
        handler.register("", "", "/orderGroup", "com.zaltenex.newclass.order.list.OrderGroupListActivity", false, new UriInterceptor[]{new LoginInterceptor()});
        handler.register("", "", "/addressMan", "com.zaltenex.newclass.address.UserAddressManListActivity", false, new UriInterceptor[]{new LoginInterceptor()});
        handler.register("", "", "/couponList", "com.zaltenex.newclass.coupon.CouponTypeListActivity", false, new UriInterceptor[]{new LoginInterceptor()});
        // Unlike /couponList, neither coupon detail path gets an interceptor.
        handler.register("", "", "/couponDetailAct", "com.zaltenex.newclass.coupon.detail.CouponDetailActivity", false, new UriInterceptor[]{});
        handler.register("", "", "/thirdCouponDetailAct", "com.zaltenex.newclass.coupon.ThirdCouponDetailActivity", false, new UriInterceptor[]{});
    }
}
