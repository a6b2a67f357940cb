/*
 * Extends BaseRes with one GoodsPintuanCheckInfo in data, read through getData, which returns the
 * field unchanged and may give null.
 */
package com.edu24.data.server.goodsdetail.response;

import com.edu24.data.server.goodsdetail.entity.GoodsPintuanCheckInfo;
import com.lorlanex.android.platform.server.BaseRes;

public class GoodsPintuanCheckRes extends BaseRes {
    public GoodsPintuanCheckInfo data;

    public GoodsPintuanCheckInfo getData() {
        return data;
    }
}
