/*
 * Extends BaseRes with one GoodsPinTuanInfo in a public data field that is read directly, since
 * there is no getter.
 */
package com.edu24.data.server.goodsdetail.response;

import com.edu24.data.server.goodsdetail.entity.GoodsPinTuanInfo;
import com.lorlanex.android.platform.server.BaseRes;

public class GoodsPintuanChildGoodsRes extends BaseRes {
    public GoodsPinTuanInfo data;
}
