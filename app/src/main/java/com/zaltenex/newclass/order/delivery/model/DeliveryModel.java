/*
 * Delivery row model whose only extra state is a flag for showing the copy image; the flag stays
 * true until cleared. Its view type is looked up from the factory singleton.
 */
package com.zaltenex.newclass.order.delivery.model;

import com.zaltenex.newclass.order.delivery.DeliveryListItemTypeFactory;
import com.lorlanex.android.platform.model.Visitable;

public class DeliveryModel extends DeliveryBaseModel implements Visitable {

    private boolean showCopyImage = true;

    public boolean isShowCopyImage() {
        return showCopyImage;
    }

    public void setShowCopyImage(boolean showCopyImage) {
        this.showCopyImage = showCopyImage;
    }

    @Override
    public int type() {
        return DeliveryListItemTypeFactory.getInstance().type(this);
    }
}
