/*
 * Extends BaseRes with a list of GoodsDetailDistributionRollItem in data; getData returns that
 * field unchanged, so it is null when never set.
 */
package com.edu24.data.server.goodsdetail.response;

import com.edu24.data.server.goodsdetail.entity.GoodsDetailDistributionRollItem;
import com.lorlanex.android.platform.server.BaseRes;
import java.util.List;

public class GoodsDetailDistributionRollRes extends BaseRes {
    public List<GoodsDetailDistributionRollItem> data;

    public List<GoodsDetailDistributionRollItem> getData() {
        return data;
    }
}
