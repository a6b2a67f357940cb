/*
 * List item for an entry that shows a title and reacts to taps; its view type comes from the
 * detail page item type factory singleton.
 */
package com.zaltenex.newclass.mall.goodsdetail.entity.viewmodel;

import android.view.View;

import com.zaltenex.newclass.mall.goodsdetail.factory.GoodsDetailItemTypeFactory;
import com.lorlanex.android.platform.model.Visitable;

public class AllInfoViewModel implements Visitable {
    public String titleStr;
    public View.OnClickListener itemClickListener;


    @Override
    public int type() {
        return GoodsDetailItemTypeFactory.getInstance().type(this);
    }
}
