/*
 * Bottom dialog item wrapping one user coupon with a tap listener; unlike the page items, its view
 * type comes from the bottom dialog type factory.
 */
package com.zaltenex.newclass.mall.goodsdetail.entity.viewmodel;

import android.view.View;

import com.edu24.data.server.entity.UserCouponBean;
import com.zaltenex.newclass.mall.goodsdetail.factory.GoodsDetailBottomDialogTypeFactory;
import com.lorlanex.android.platform.model.Visitable;

public class GoodsCouponInfoModel implements Visitable {
    public UserCouponBean couponInfo;
    public View.OnClickListener itemClickListener;

    @Override
    public int type() {
        return GoodsDetailBottomDialogTypeFactory.getInstance().type(this);
    }
}
