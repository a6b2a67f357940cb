/*
 * Section title item that by default keeps its bottom padding and appears in the tab bar; its view
 * type comes from the item type factory.
 */
package com.zaltenex.newclass.mall.goodsdetail.entity.viewmodel;

import com.zaltenex.newclass.mall.goodsdetail.factory.GoodsDetailItemTypeFactory;
import com.lorlanex.android.platform.model.Visitable;

public class ItemTitleModel implements Visitable {
    public String titleStr;
    public boolean cancelPaddingBottom = false; // 是否取消底部padding
    public boolean showInTab = true; //是否显示在 Tab 栏

    @Override
    public int type() {
        return GoodsDetailItemTypeFactory.getInstance().type(this);
    }
}
