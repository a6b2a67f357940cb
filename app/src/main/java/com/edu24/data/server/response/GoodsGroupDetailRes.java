/*
 * Response type whose data holds a single GoodsGroupDetailBean object.
 */
package com.edu24.data.server.response;

import com.edu24.data.server.entity.GoodsGroupDetailBean;
import com.lorlanex.android.platform.server.BaseRes;

public class GoodsGroupDetailRes extends BaseRes {
    public GoodsGroupDetailBean data;
}
