/*
 * List item wrapping one evaluation. Its bottom padding flag defaults to shown, and its view type
 * comes from the item type factory.
 */
package com.zaltenex.newclass.mall.goodsdetail.entity.viewmodel;

import com.edu24.data.server.entity.EvaluateBean;
import com.zaltenex.newclass.mall.goodsdetail.factory.GoodsDetailItemTypeFactory;
import com.lorlanex.android.platform.model.Visitable;

public class GoodsCommentModel implements Visitable {
    public EvaluateBean evaluateBean;
    public boolean isShowBottomPadding = true;

    @Override
    public int type() {
        return GoodsDetailItemTypeFactory.getInstance().type(this);
    }
}
