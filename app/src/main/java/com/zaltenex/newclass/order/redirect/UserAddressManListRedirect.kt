package com.zaltenex.newclass.order.redirect

import android.content.Context
import com.zaltenex.newclass.address.UserAddressManListActivity
import com.lorlanex.android.platform.redirect.SimpleRedirect

class UserAddressManListRedirect : SimpleRedirect() {

    override fun redirect(context: Context?, url: String): Boolean {
        // Only an exact match opens the address list; any variant goes to the superclass.
        return if (url == "app://account/myAddress") {
            UserAddressManListActivity.showActivity(context)
            true
        } else {
            super.redirect(context, url)
        }
    }
}
