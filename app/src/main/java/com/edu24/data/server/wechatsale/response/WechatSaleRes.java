/*
 * An answer with one WechatSaleBean as data and, beside it, the flag isRealHadAddTeacher.
 */
package com.edu24.data.server.wechatsale.response;

import com.edu24.data.server.wechatsale.entity.WechatSaleBean;
import com.lorlanex.android.platform.server.BaseRes;

public class WechatSaleRes extends BaseRes {
    public WechatSaleBean data;
    public boolean isRealHadAddTeacher;

    public WechatSaleBean getData() {
        return data;
    }
}
