/*
 * Exception-state item that adds a flag for showing loading on tap. It takes its view type from
 * the common item type factory rather than the detail page one.
 */
package com.zaltenex.newclass.mall.goodsdetail.entity.viewmodel;

import com.zaltenex.newclass.mall.goodsdetail.factory.CommonItemTypeFactory;

@Deprecated
public class ItemNoDataModelDefault extends ItemDataExceptionModel {

    private boolean isClickShowLoading;

    public boolean isClickShowLoading() {
        return isClickShowLoading;
    }

    public void setClickShowLoadingView(boolean clickShowLoading) {
        isClickShowLoading = clickShowLoading;
    }

    @Override
    public int type() {
        return CommonItemTypeFactory.type(this);
    }
}
