/*
 * Bottom dialog item wrapping one service entry; its view type is looked up from the bottom dialog
 * type factory singleton.
 */
package com.zaltenex.newclass.mall.goodsdetail.entity.viewmodel;

import com.edu24.data.server.goodsdetail.entity.GoodsServiceInfo;
import com.zaltenex.newclass.mall.goodsdetail.factory.GoodsDetailBottomDialogTypeFactory;
import com.lorlanex.android.platform.model.Visitable;

public class GoodsServiceInfoModel implements Visitable {
    public GoodsServiceInfo serviceInfo;

    @Override
    public int type() {
        return GoodsDetailBottomDialogTypeFactory.getInstance().type(this);
    }
}
