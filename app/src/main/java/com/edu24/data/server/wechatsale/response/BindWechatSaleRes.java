/*
 * Answer of a bind request. Its data, a BindWechatSaleBean, declares no fields and so holds
 * nothing of its own.
 */
package com.edu24.data.server.wechatsale.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;

public class BindWechatSaleRes extends BaseRes {
    public BindWechatSaleRes.BindWechatSaleBean data;

    public BindWechatSaleRes.BindWechatSaleBean getData() {
        return data;
    }

    public static class BindWechatSaleBean implements Serializable {
    }
}
