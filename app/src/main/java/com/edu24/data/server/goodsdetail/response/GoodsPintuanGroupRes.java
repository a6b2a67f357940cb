/*
 * Extends BaseRes with one GoodsPintuanGroupInfo in data; getData hands back the field, null if
 * unset, and IOtherjApi.getPintuanList returns this type wrapped in a Call.
 */
package com.edu24.data.server.goodsdetail.response;

import com.edu24.data.server.goodsdetail.entity.GoodsPintuanGroupInfo;
import com.lorlanex.android.platform.server.BaseRes;

public class GoodsPintuanGroupRes extends BaseRes {
    public GoodsPintuanGroupInfo data;

    public GoodsPintuanGroupInfo getData() {
        return data;
    }
}
