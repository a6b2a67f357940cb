/*
 * List item holding a second-level category's number and name for the schedule list, typed by the
 * item type factory.
 */
package com.zaltenex.newclass.mall.goodsdetail.entity.viewmodel;

import com.zaltenex.newclass.mall.goodsdetail.factory.GoodsDetailItemTypeFactory;
import com.lorlanex.android.platform.model.Visitable;

public class ScheduleCategoryModel implements Visitable {
    public int secondCategory;
    public String secondCategoryName;

    @Override
    public int type() {
        return GoodsDetailItemTypeFactory.getInstance().type(this);
    }
}
