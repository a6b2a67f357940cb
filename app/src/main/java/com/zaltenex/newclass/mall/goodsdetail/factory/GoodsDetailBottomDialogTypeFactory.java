/*
 * Gives the service, gift and coupon item models of the bottom dialog their layout ids as view
 * types. One shared instance is created lazily, and it also answers the inherited divider mapping
 * because it extends the common factory.
 */
package com.zaltenex.newclass.mall.goodsdetail.factory;

import com.zaltenex.newclass.mall.R;
import com.zaltenex.newclass.mall.goodsdetail.entity.viewmodel.GoodsCouponInfoModel;
import com.zaltenex.newclass.mall.goodsdetail.entity.viewmodel.GoodsGiftInfoModel;
import com.zaltenex.newclass.mall.goodsdetail.entity.viewmodel.GoodsServiceInfoModel;

/**
 * 服务/赠品/优惠券 底部对话框
 */
public class GoodsDetailBottomDialogTypeFactory extends CommonItemTypeFactory {
    public final static int ITEM_LAYOUT_SERVICE_INFO = R.layout.mall_goods_detail_service_info_item;
    public final static int ITEM_LAYOUT_GIFT_INFO = R.layout.mall_goods_detail_gift_info_item;
    public final static int ITEM_LAYOUT_COUPON_INFO = R.layout.order_item_coupon_list_layout;

    private static GoodsDetailBottomDialogTypeFactory mSelf;

    /**
     * The first call creates the instance and stores it in mSelf; every later call returns that
     * same object. No lock guards the null check.
     */
    public static GoodsDetailBottomDialogTypeFactory getInstance() {
        if (null == mSelf) {
            mSelf = new GoodsDetailBottomDialogTypeFactory();
        }

        return mSelf;
    }

    public int type(GoodsServiceInfoModel model) {
        return ITEM_LAYOUT_SERVICE_INFO;
    }

    public int type(GoodsGiftInfoModel model) {
        return ITEM_LAYOUT_GIFT_INFO;
    }

    /**
     * The coupon model maps to a layout that is not named under the goods-detail prefix. The
     * returned value is still just that layout's id.
     */
    public int type(GoodsCouponInfoModel model) {
        return ITEM_LAYOUT_COUPON_INFO;
    }
}
