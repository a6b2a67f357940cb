/*
 * List item wrapping one recommended goods entry; its view type is looked up from the detail page
 * item type factory singleton.
 */
package com.zaltenex.newclass.mall.goodsdetail.entity.viewmodel;

import com.edu24.data.server.entity.GoodsGroupListBean;
import com.zaltenex.newclass.mall.goodsdetail.factory.GoodsDetailItemTypeFactory;
import com.lorlanex.android.platform.model.Visitable;

public class GoodsRecommendGoodsItemModel implements Visitable {
    public GoodsGroupListBean mGoodsInfo;

    @Override
    public int type() {
        return GoodsDetailItemTypeFactory.getInstance().type(this);
    }
}
