/*
 * Wraps one HBFQPayItemInfo as a selectable list item whose view type is the
 * order_item_hbfq_detail layout resource id.
 */
package com.zaltenex.newclass.pay.model;

import com.zaltenex.newclass.pay.R;
import com.zaltenex.newclass.pay.entity.HBFQPayItemInfo;
import com.lorlanex.android.platform.model.BaseSelectItemModel;

public class OrderHBFQDetailItemModel extends BaseSelectItemModel<HBFQPayItemInfo> {

    public OrderHBFQDetailItemModel(HBFQPayItemInfo itemInfo) {
        super(itemInfo);
    }

    @Override
    public int type() {
        return R.layout.order_item_hbfq_detail;
    }
}
