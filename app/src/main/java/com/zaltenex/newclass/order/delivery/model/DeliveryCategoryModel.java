/*
 * Category row model whose view type comes from the factory singleton; the list adapter checks
 * that type to build a category holder.
 */
package com.zaltenex.newclass.order.delivery.model;

import com.zaltenex.newclass.order.delivery.DeliveryListItemTypeFactory;
import com.lorlanex.android.platform.model.Visitable;

public class DeliveryCategoryModel extends DeliveryBaseModel implements Visitable {

    @Override
    public int type() {
        return DeliveryListItemTypeFactory.getInstance().type(this);
    }
}
