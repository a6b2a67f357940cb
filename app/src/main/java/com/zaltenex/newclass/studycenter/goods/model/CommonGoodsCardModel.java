/*
 * Wraps a GoodsGroupListBean as a list item whose view type is the standard goods-card layout; the
 * upgrade and service-recommend models extend it and override type() to get their own layouts.
 */
package com.zaltenex.newclass.studycenter.goods.model;

import com.edu24.data.server.entity.GoodsGroupListBean;
import com.zaltenex.newclass.discover.model.BaseModel;
import com.zaltenex.newclass.studycenter.goods.factory.GoodsCardFactory;
import com.lorlanex.android.platform.model.Visitable;

public class CommonGoodsCardModel extends BaseModel<GoodsGroupListBean> implements Visitable {

    public CommonGoodsCardModel(GoodsGroupListBean data) {
        super(data);
    }

    @Override
    public int type() {
        return GoodsCardFactory.getInstance().type(this);
    }
}
