package com.zaltenex.newclass.order.redirect

import android.content.Context
import com.zaltenex.newclass.order.delivery.DeliveryListActivity
import com.lorlanex.android.platform.redirect.SimpleRedirect

class DeliveryListRedirect : SimpleRedirect() {

    override fun redirect(context: Context?, url: String): Boolean {
        // Only an exact match is handled; a query string or trailing slash falls through to the
        // superclass.
        return if (url == "app://mall/logistics") {
            DeliveryListActivity.showActivity(context)
            true
        } else {
            super.redirect(context, url)
        }
    }
}
