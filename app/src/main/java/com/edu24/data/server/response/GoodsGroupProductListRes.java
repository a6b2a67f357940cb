/*
 * Response type whose data is a list of GoodsGroupProductList objects, one per list element.
 */
package com.edu24.data.server.response;

import com.edu24.data.server.entity.GoodsGroupProductList;
import com.lorlanex.android.platform.server.BaseRes;
import java.util.List;

public class GoodsGroupProductListRes extends BaseRes {
    public List<GoodsGroupProductList> data;
}
