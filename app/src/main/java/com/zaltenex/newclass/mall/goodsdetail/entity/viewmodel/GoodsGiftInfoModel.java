/*
 * Bottom dialog item wrapping one gift entry; its view type is looked up from the bottom dialog
 * type factory singleton.
 */
package com.zaltenex.newclass.mall.goodsdetail.entity.viewmodel;

import com.edu24.data.server.goodsdetail.entity.GoodsGiftInfo;
import com.zaltenex.newclass.mall.goodsdetail.factory.GoodsDetailBottomDialogTypeFactory;
import com.lorlanex.android.platform.model.Visitable;

public class GoodsGiftInfoModel implements Visitable {
    public GoodsGiftInfo giftInfo;

    @Override
    public int type() {
        return GoodsDetailBottomDialogTypeFactory.getInstance().type(this);
    }
}
