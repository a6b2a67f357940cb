/*
 * Registers five page paths with the router's URI handler, each mapped to an activity class given
 * as a string, so a path can be resolved to a screen without referencing that class directly. All
 * five pass empty scheme and host arguments and a false flag.
 */
package com.sankuai.waimai.router.generated;

import com.lorlanex.android.service.account.LoginInterceptor;
import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.UriAnnotationHandler;
import com.sankuai.waimai.router.core.UriInterceptor;

public class UriAnnotationInit_2d50664409f467fd6e2e09df50fc8217 implements IUriAnnotationInit {
    @Override
    public void init(final UriAnnotationHandler handler) {
        handler.register("", "", "/goodsLiveDetailAct", "com.zaltenex.newclass.mall.liveinfo.GoodsLiveDetailActivity", false, new UriInterceptor[0]);
        handler.register("", "", "/liveAuditoriumGroupListAct", "com.zaltenex.newclass.mall.liveinfo.LiveAuditoriumGroupListActivity", false, new UriInterceptor[0]);
        // Only this route carries an interceptor: a LoginInterceptor. The other four pass an empty
        // interceptor array.
        handler.register("", "", "/mySubscribe", "com.zaltenex.newclass.mall.liveinfo.liveauditor.MySubscribeActivity", false, new UriInterceptor[]{new LoginInterceptor()});
        handler.register("", "", "/goodsCourseDetailAct", "com.zaltenex.newclass.mall.goodsdetail.GoodsDetailActivity", false, new UriInterceptor[0]);
        handler.register("", "", "/couponspeciallist", "com.zaltenex.newclass.mall.goodsdetail.CouponSpecailListActivity", false, new UriInterceptor[0]);
    }
}
