/*
 * Response whose data is a flat list of GoodsArea records, returned directly by getData.
 */
package com.edu24.data.server.discover.response;

import com.edu24.data.server.discover.entity.GoodsArea;
import com.lorlanex.android.platform.server.BaseRes;
import java.util.List;

public class GoodsAreaRes extends BaseRes {
    public List<GoodsArea> data;

    public List<GoodsArea> getData() {
        return data;
    }
}
