/*
 * Maps each delivery row model class to a layout resource id that serves as its item type. The
 * overload is picked at compile time from the argument's declared type. One shared instance is
 * created lazily through a holder class on the first call to getInstance.
 */
package com.zaltenex.newclass.order.delivery;

import com.zaltenex.newclass.order.R;
import com.zaltenex.newclass.order.delivery.model.DeliveryCategoryModel;
import com.zaltenex.newclass.order.delivery.model.DeliveryGoodsModel;
import com.zaltenex.newclass.order.delivery.model.DeliveryModel;

/**
 * Desc 物流列表 Item 类型工厂类
 */

public class DeliveryListItemTypeFactory {

    /**
     * Layout ids double as item types, so each row type keeps a distinct value.
     */
    public static int ITEM_CATEGORY = R.layout.order_delivery_info_item_category;
    public static int ITEM_GOODS = R.layout.order_delivery_info_item_goods;
    public static int ITEM_ORDER_NUMBER = R.layout.order_delivery_item_status;
    public static int ITEM_DELIVERY_DETAIL = R.layout.order_delivery_detail_item;

    public static DeliveryListItemTypeFactory getInstance() {
        return DeliveryListItemTypeFactory.DiscoverDynamicSearchTypeFactoryHolder.mInstance;
    }

    private static class DiscoverDynamicSearchTypeFactoryHolder {
        private static DeliveryListItemTypeFactory mInstance = new DeliveryListItemTypeFactory();
    }

    public int type(DeliveryCategoryModel categoryModel) {
        return ITEM_CATEGORY;
    }

    public int type(DeliveryGoodsModel deliveryGoodsModel) {
        return ITEM_GOODS;
    }

    public int type(DeliveryModel deliveryModel) {
        return ITEM_ORDER_NUMBER;
    }

}
