package com.zaltenex.newclass.order.redirect;

import android.content.Context;
import android.net.Uri;

import com.zaltenex.newclass.order.list.OrderGroupListActivity;
import com.lorlanex.android.platform.redirect.SimpleRedirect;
import com.lorlanex.android.platform.utils.UriUtils;
import com.yy.android.educommon.log.YLog;

public class OrderList extends SimpleRedirect {
    @Override
    public boolean redirect(Context context, String redirectUrl) {
        // Any other URL opens nothing and returns false.
        boolean result = redirectUrl.startsWith("app://order/list");
        if(result){
            Uri uri = Uri.parse(redirectUrl);
            int tab = OrderGroupListActivity.TAB_ALL;
            try {
                // If the index is missing or unreadable, tab stays 0. Values above 2 are also
                // reset to 0.
                tab = UriUtils.getIntQueryParameter(uri, "index");
                if(tab > OrderGroupListActivity.TAB_PAYED) {
                    tab = OrderGroupListActivity.TAB_ALL;
                }
            } catch (Exception e) {
                YLog.error(this, " OrderlList redirect ", e);
            }
            // Runs even when reading the index threw, so the list still opens on the default tab.
            OrderGroupListActivity.showActivity(context, tab);
        }

        return result;
    }
}
