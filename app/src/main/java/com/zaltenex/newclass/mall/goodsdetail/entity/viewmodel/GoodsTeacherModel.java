/*
 * List item wrapping one teacher of the goods group; its view type is looked up from the detail
 * page item type factory singleton.
 */
package com.zaltenex.newclass.mall.goodsdetail.entity.viewmodel;

import com.edu24.data.server.entity.GoodsGroupDetailBean;
import com.zaltenex.newclass.mall.goodsdetail.factory.GoodsDetailItemTypeFactory;
import com.lorlanex.android.platform.model.Visitable;

public class GoodsTeacherModel implements Visitable {
    public GoodsGroupDetailBean.GoodsGroupTeacher teacher;

    @Override
    public int type() {
        return GoodsDetailItemTypeFactory.getInstance().type(this);
    }
}
