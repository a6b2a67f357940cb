package com.zaltenex.newclass.mall.goodsdetail.presenter;

import com.edu24.data.server.goodsdetail.entity.LiveReferParams;

/**
 * Requests made by the goods detail screen.
 */
public interface IGoodsDetailPresenter {
    void getGoodGroupDetail(int goodsId, boolean reload, int from, int type, long seckillId, String actId, int childType);
    void createFreeOrder(String goodsName, int childType, LiveReferParams liveReferParams);
    void addToCart(String referSource, String singleGoodsGroupIds, int showSourceType, LiveReferParams liveReferParams);
    void addToCartByUpgrade(String goodsId, int showSourceType, String referSource, long fromClassId, long seckillId, LiveReferParams liveReferParams);
    /**
     * Overload with an explicit quantity, module id and live id. Several parameters share a type,
     * so argument order must be kept exactly.
     */
    void addToCart(String source, String strGoodsGroupIds, int goodsQuantity, int moduleId, long liveId, LiveReferParams liveReferParams);
    void refreshGoodsDetail(int sourceType, boolean reload, int goodsId, int from, long fromClassId);
    void getGoodsRelative(int goodsId, boolean fetchDetail, int source);
    void getGreatSaleCoupon(String actId, String goodsId);
    void receiveCoupon(String couponId, long seckillId);
    void getDistributionRollDataList(String goodsGroupIds, int type);
    void getGoodsDetailHtml(int categoryId, String goodsId);
    void getPreListenLessonVideoList(int categoryId, boolean schedule);
}
