/*
 * Carries the list of bought-product categories as `SCGoodsProductCategory` items.
 */
package com.edu24.data.server.sc.reponse;

import com.edu24.data.server.sc.entity.SCGoodsProductCategory;
import com.lorlanex.android.platform.server.BaseRes;
import java.util.List;

public class SCListBuyProductRes extends BaseRes {
    public List<SCGoodsProductCategory> data;

    public List<SCGoodsProductCategory> getData() {
        return data;
    }
}
