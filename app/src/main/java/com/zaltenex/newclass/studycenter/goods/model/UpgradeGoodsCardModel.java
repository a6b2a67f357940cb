/*
 * Marks a goods card for the upgrade layout; its type() override makes type(this) resolve to the
 * UpgradeGoodsCardModel overload, not the base one.
 */
package com.zaltenex.newclass.studycenter.goods.model;

import com.edu24.data.server.entity.GoodsGroupListBean;
import com.zaltenex.newclass.studycenter.goods.factory.GoodsCardFactory;

public class UpgradeGoodsCardModel extends CommonGoodsCardModel {
    public UpgradeGoodsCardModel(GoodsGroupListBean data) {
        super(data);
    }
    @Override
    public int type() {
        return GoodsCardFactory.getInstance().type(this);
    }
}
