/*
 * Schedule list item wrapping one product of a goods group; its view type is looked up from the
 * detail page item type factory.
 */
package com.zaltenex.newclass.mall.goodsdetail.entity.viewmodel;

import com.edu24.data.server.entity.GoodsGroupProductList;
import com.zaltenex.newclass.mall.goodsdetail.factory.GoodsDetailItemTypeFactory;
import com.lorlanex.android.platform.model.Visitable;

public class ScheduleCourseModel implements Visitable {
    public GoodsGroupProductList.GoodsGroupProductBean course;

    @Override
    public int type() {
        return GoodsDetailItemTypeFactory.getInstance().type(this);
    }
}
