/*
 * Registers five URI paths with the given UriAnnotationHandler, each tied to an activity named by
 * its fully qualified class string, so the handler can map a path to the screen it opens once init
 * has been called.
 */
package com.sankuai.waimai.router.generated;

import com.lorlanex.android.service.account.LoginInterceptor;
import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.UriAnnotationHandler;
import com.sankuai.waimai.router.core.UriInterceptor;

/**
 * Init for UriAnnotation
 */
public class UriAnnotationInit_4005e687e810f5a1faacf35cff12c512 implements IUriAnnotationInit {
    @Override
    public void init(UriAnnotationHandler handler) {
        handler.register("", "", "/liveAuditoriumGroupListAct", "com.zaltenex.newclass.mall.liveinfo.LiveAuditoriumGroupListActivity", false, new UriInterceptor[]{});
        // This is the only route given a non-empty interceptor array, so requests for /mySubscribe
        // pass through a LoginInterceptor before reaching MySubscribeActivity.
        handler.register("", "", "/mySubscribe", "com.zaltenex.newclass.mall.liveinfo.liveauditor.MySubscribeActivity", false, new UriInterceptor[]{new LoginInterceptor()});
        handler.register("", "", "/goodsCourseDetailAct", "com.zaltenex.newclass.mall.goodsdetail.GoodsDetailActivity", false, new UriInterceptor[]{});
        handler.register("", "", "/couponspeciallist", "com.zaltenex.newclass.mall.goodsdetail.CouponSpecailListActivity", false, new UriInterceptor[]{});
        handler.register("", "", "/goodsLiveDetailAct", "com.zaltenex.newclass.mall.liveinfo.GoodsLiveDetailActivity", false, new UriInterceptor[]{});
    }
}
