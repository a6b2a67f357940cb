/*
 * Groups the callback interfaces for the goods detail page. They cover group purchase, comment
 * thumbs-up and see-more, teacher, service and gift, recommended goods and coupon clicks, plus one
 * that reports a course layout height. Nested interfaces are implicitly public and static, so a
 * class implements only the ones it needs.
 */
package com.zaltenex.newclass.mall.goodsdetail.listener;

import com.edu24.data.server.entity.UserCouponBean;
import com.edu24.data.server.goodsdetail.entity.GoodsGiftInfo;
import com.edu24.data.server.goodsdetail.entity.GoodsServiceInfo;
import com.edu24.data.server.goodsdetail.entity.GroupPurchaseInfo;

import java.util.List;

/**
 * 接口监听
 */
public interface GoodsDetailClickEvent {
    interface GroupBuyListener {
        void onClickAddPurchase(GroupPurchaseInfo groupPurchaseInfo);

        void onClickNewPurchase(GroupPurchaseInfo groupPurchaseInfo);
    }
    interface OnCourseLayoutListener {
        void onCourseLayoutWidgetHeight(int height);
    }

    interface OnCommentListener {
        void onThumpUpClick(long commentId, boolean isThumbUp);
    }

    interface OnCommentClickMoreListener {
        void onCommentClickMore();
    }

    interface OnTeacherClickListener {
        void onTeacherClick(String title, long id);
    }

     interface OnServiceAndGiftClickListener {
         void onServiceClick(List<GoodsServiceInfo> goodsServiceInfoList);
         void onGiftClick(List<GoodsGiftInfo> goodsGiftInfoList);
    }

    interface OnRecommendClickListener {
        void onRecommendClick(long goodsId, String goodsName ,int position);
    }

    /**
     * The listener receives the whole coupon list rather than a single chosen coupon.
     */
    interface OnCouponClickListener {
        void onCouponClick(List<UserCouponBean> couponList);
    }
}
