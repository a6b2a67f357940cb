/*
 * Maps each list item model to the layout resource id that serves as its view type; the
 * detail-page and bottom-dialog factories extend this class and inherit the divider and default
 * no-data mappings.
 */
package com.zaltenex.newclass.mall.goodsdetail.factory;

import com.zaltenex.newclass.mall.R;
import com.zaltenex.newclass.mall.goodsdetail.entity.viewmodel.GrayItemDividerModel;
import com.zaltenex.newclass.mall.goodsdetail.entity.viewmodel.ItemNoDataModelDefault;

public class CommonItemTypeFactory {
    public final static int ITEM_LAYOUT_DIVIDER = R.layout.mall_goods_detail_item_divider;

    @Deprecated
    public final static int ITEM_LAYOUT_NO_DATA_DEFAULT = R.layout.mall_layout_item_no_data_view_default;

    /**
     * The overload is picked at compile time from the argument's declared type, and the model is
     * never read, so a null argument still returns the divider layout.
     */
    public int type(GrayItemDividerModel dataModel) {
        return ITEM_LAYOUT_DIVIDER;
    }

    public static int type(ItemNoDataModelDefault dataModel) {
        return ITEM_LAYOUT_NO_DATA_DEFAULT;
    }
}
