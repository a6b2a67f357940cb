/*
 * Adds the detail page's service, gift, comment, recommendation and coupon data on top of the
 * inherited schedule fields. It also offers two checks that tell whether the comment and
 * recommendation sections have any content.
 */
package com.zaltenex.newclass.mall.goodsdetail.entity;

import com.edu24.data.server.entity.GoodsEvaluateListBean;
import com.edu24.data.server.entity.GoodsGroupListBean;
import com.edu24.data.server.entity.UserCouponBean;
import com.edu24.data.server.goodsdetail.entity.GoodsGiftInfo;
import com.edu24.data.server.goodsdetail.entity.GoodsServiceInfo;

import java.util.List;

public class BaseGoodsDetailInfoModel extends GoodsDetailCourseInfoModel {
    public List<GoodsServiceInfo> serviceList;
    public List<GoodsGiftInfo> giftList;
    public GoodsEvaluateListBean commentListBean; //商品评论列表
    public List<GoodsGroupListBean> recommendGoodsList;//我们也推荐
    public List<UserCouponBean> couponList;

    /**
     * 有无课程评价
     */
    public boolean hasComments() {
        // True only when the bean exists and its commentList holds at least one entry.
        return commentListBean != null && commentListBean.commentList.size() > 0;
    }

    /**
     * 有无推荐商品
     */
    public boolean hasRecommendGoods() {
        return recommendGoodsList != null && recommendGoodsList.size() > 0;
    }
}
