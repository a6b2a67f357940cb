/*
 * Extends BaseRes with a public list of GoodsSchedules in data; there is no getter, so callers
 * read the field directly and must allow for null.
 */
package com.edu24.data.server.goodsdetail.response;

import com.edu24.data.server.goodsdetail.entity.GoodsSchedules;
import com.lorlanex.android.platform.server.BaseRes;
import java.util.List;

public class GoodsAllScheduleRes extends BaseRes {
    public List<GoodsSchedules> data;
}
