/*
 * Declares the requests a goods detail screen can make: loading and refreshing a goods group,
 * related goods, detail HTML and pre-listen lesson lists, creating a free order, adding to the
 * cart, and fetching or claiming coupons. Results come back through callbacks such as those
 * declared in IGoodsDetailView, not through return values.
 */
package com.zaltenex.newclass.mall.goodsdetail.presenter;

import com.edu24.data.server.goodsdetail.entity.LiveReferParams;

public interface IGoodsDetailPresenter {
    /**
     * Takes the same identifiers as refreshGoodsDetail, plus preloaded content script text and a
     * course type.
     */
    void getGoodGroupDetail(int groupId, boolean isUpGrade, int upGradeId, int originalGoodsId, long originalOrderId, String preLoadContentJs, int courseType);
    void createFreeOrder(String goodsId, int groupId, LiveReferParams referParams);
    void addToCart(String token, String addToCartInfo, int productGroupId, LiveReferParams referParams);
    /**
     * Unlike both addToCart overloads, the product group id comes before addToCartInfo here.
     */
    void addToCartByUpgrade(String token, int productGroupId, String addToCartInfo, long upgradeId, long upgradeOrderId, LiveReferParams referParams);
    /**
     * Overload with an activity id and a group activity id. Several parameters share a type,
     * so argument order must be kept exactly.
     */
    void addToCart(String token, String addToCartInfo, int groupId, int activityId, long groupActivityId, LiveReferParams referParams);
    void refreshGoodsDetail(int groupId, boolean isUpGrade, int upGradeId, int originalGoodsId, long originalOrderId);
    void getGoodsRelative(int groupId, boolean isUpgrade, int upgradeId);
    void getGreatSaleCoupon(String token, String goodsIds);
    void receiveCoupon(String token, long couponId);
    void getDistributionRollDataList(String token, int goodsGroupId);
    void getGoodsDetailHtml(int groupId, String contentJs);
    void getPreListenLessonVideoList(int goodsGroupId, boolean isProductCourse);
}
