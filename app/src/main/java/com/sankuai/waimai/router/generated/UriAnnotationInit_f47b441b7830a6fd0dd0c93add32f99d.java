/*
 * Registers nine route paths with the given UriAnnotationHandler, each mapped to an activity class
 * named as a string, with empty first two arguments, a false flag and an interceptor array. Five
 * routes get a LoginInterceptor, "/makeReceiptAct" gets a MakeReceiptInterceptor, and three get an
 * empty array. The service init class below lists this class with ServiceLoader.
 */
package com.sankuai.waimai.router.generated;

import com.zaltenex.newclass.order.makereceipt.MakeReceiptInterceptor;
import com.lorlanex.android.service.account.LoginInterceptor;
import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.UriAnnotationHandler;
import com.sankuai.waimai.router.core.UriInterceptor;

public class UriAnnotationInit_f47b441b7830a6fd0dd0c93add32f99d implements IUriAnnotationInit {
    public UriAnnotationInit_f47b441b7830a6fd0dd0c93add32f99d() {
    }

    /**
     * Each call builds its own interceptor instances, so no two routes share an interceptor
     * object.
     */
    public void init(UriAnnotationHandler handler) {
        handler.register("", "", "/couponList", "com.zaltenex.newclass.coupon.CouponTypeListActivity", false, new UriInterceptor[]{new LoginInterceptor()});
        handler.register("", "", "/deliveryList", "com.zaltenex.newclass.order.delivery.DeliveryListActivity", false, new UriInterceptor[]{new LoginInterceptor()});
        handler.register("", "", "/orderGroup", "com.zaltenex.newclass.order.list.OrderGroupListActivity", false, new UriInterceptor[]{new LoginInterceptor()});
        // The only route here whose interceptor is a MakeReceiptInterceptor rather than a
        // LoginInterceptor.
        handler.register("", "", "/makeReceiptAct", "com.zaltenex.newclass.order.makereceipt.MakeReceiptActivity", false, new UriInterceptor[]{new MakeReceiptInterceptor()});
        // An empty interceptor array means this route is registered with no interceptors.
        handler.register("", "", "/enrollSuccess", "com.zaltenex.newclass.order.paysuccess.EnrollSuccessActivity", false, new UriInterceptor[0]);
        handler.register("", "", "/orderDetail", "com.zaltenex.newclass.order.activity.OrderDetailActivity", false, new UriInterceptor[]{new LoginInterceptor()});
        handler.register("", "", "/addressMan", "com.zaltenex.newclass.address.UserAddressManListActivity", false, new UriInterceptor[]{new LoginInterceptor()});
        handler.register("", "", "/thirdCouponDetailAct", "com.zaltenex.newclass.coupon.ThirdCouponDetailActivity", false, new UriInterceptor[0]);
        handler.register("", "", "/couponDetailAct", "com.zaltenex.newclass.coupon.detail.CouponDetailActivity", false, new UriInterceptor[0]);
    }
}
