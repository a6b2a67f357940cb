/*
 * Wraps a PayMethod of any subtype as a selectable list item whose view type is a layout resource
 * id.
 */
package com.zaltenex.newclass.pay.model;

import com.zaltenex.newclass.pay.R;
import com.zaltenex.newclass.pay.entity.paymethod.PayMethod;
import com.lorlanex.android.platform.model.BaseSelectItemModel;

public class OrderPayMethodItemModel<V extends PayMethod> extends BaseSelectItemModel<V> {

    /**
     * Public so callers can match view types against this id.
     */
    public static final int ITEM_TYPE = R.layout.order_item_pay_method;

    public OrderPayMethodItemModel(V itemInfo) {
        super(itemInfo);
    }

    @Override
    public V getItemInfo() {
        return (V) mItemInfo;
    }

    @Override
    public int type() {
        return ITEM_TYPE;
    }

}
