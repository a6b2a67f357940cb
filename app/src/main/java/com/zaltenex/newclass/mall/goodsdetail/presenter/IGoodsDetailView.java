/*
 * Callbacks a goods detail screen implements to receive the results of its requests, mostly as
 * success and failure pairs for goods info, refresh, cart, free order, related goods, coupons and
 * pre-listen videos. Several callbacks carry an int such as sourceType, from or type next to the
 * data, so one implementation can tell results apart. Failures mostly arrive as a Throwable, but a
 * failed free order hands back its whole response object.
 */
package com.zaltenex.newclass.mall.goodsdetail.presenter;

import com.edu24.data.courseschedule.entity.ScheduleLesson;
import com.edu24.data.server.coupon.entity.CouponDetail;
import com.edu24.data.server.entity.FreeGoodsOrderBean;
import com.edu24.data.server.goodsdetail.entity.GoodsDetailDistributionRollItem;
import com.edu24.data.server.goodsdetail.response.GoodsRelativeRes;
import com.edu24.data.server.response.FreeGoodsOrderBeanRes;
import com.edu24.data.server.response.NewLessonListRes;
import com.zaltenex.newclass.mall.base.IBassDataUI;
import com.zaltenex.newclass.mall.goodsdetail.entity.GoodsDetailInfoModel;

import java.util.List;

public interface IGoodsDetailView extends IBassDataUI {
    void onGetGoodsInfoSuccess(int sourceType, GoodsDetailInfoModel goodsGroup);
    void onGetGoodsInfoFailed(int sourceType, Throwable err);
    void createFreeGoodsSuccess(FreeGoodsOrderBean freeGoodsOrderBean);
    void onAddToCartSuccess(String source);
    /**
     * Fuller overload of the cart success callback, carrying the single goods group ids as one
     * string, a display source type and a seckill id.
     */
    void onAddToCartSuccess(String singleGoodsGroupIds, int showSourceType, long seckillId);
    void onAddToCartFailure(Throwable error);
    void createFreeGoodsFailure(FreeGoodsOrderBeanRes freeGoodsOrderBeanRes);
    void onGetGoodsRelativeInfo(int from, GoodsRelativeRes.GoodsRelativeInfo bean);
    void onGetGoodsRelativeInfoFailed(int from, Throwable throwable);
    void onGetGreatSaleCouponSuccess(CouponDetail bean);
    void onCouponReceiveSuccess();
    void onCouponReceiveFailure(Throwable throwable);
    void onGetDistributionRollDataListSuccess(List<GoodsDetailDistributionRollItem> list);
    void onGetGoodsDetailHtmlSuccess(int type, String source);
    void onRefreshGoodsDetailSuccess(GoodsDetailInfoModel goodsGroup);
    void onRefreshGoodsDetailFailed(Throwable err);
    void onGetProductPreListenVideoListSuccess(int categoryId, List<NewLessonListRes.CourseListBean.NewLessonBean> data);
    void onGetSchedulePreListenVideoListSuccess(int type, List<ScheduleLesson> data);
    void onFreeVideoListFailed(Throwable err);
}
