/*
 * Turns an order-confirm deep link into a launch of the live order confirm screen. It reads the
 * goods group, goods ids, book count and room id from the query string and, when the link came
 * from a live room, a set of referral fields.
 */
package com.zaltenex.newclass.order.redirect

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import com.edu24.data.server.goodsdetail.entity.LiveReferParams
import com.zaltenex.newclass.order.activity.LiveOrderConfirmActivity
import com.lorlanex.android.platform.redirect.SimpleRedirect
import com.lorlanex.android.platform.utils.UriUtils

class LiveOrderConfirmRedirect : SimpleRedirect() {

    override fun redirect(context: Context?, url: String): Boolean {
        // Matched by prefix, so any link starting with this path is handled whatever query string
        // follows it.
        return if (url.startsWith("app://goods/orderconfirmpage")) {
            val parseHref = Uri.parse(url)
            val groupId: Int = UriUtils.getIntQueryParameter(parseHref, "groupId")
            val goodsIds: String? = parseHref.getQueryParameter("goodsIds")
            val bookNum = UriUtils.getIntQueryParameter(parseHref, "booknumber")
            var referParams: LiveReferParams? = null
            val roomId: Long = UriUtils.getLongQueryParameter(parseHref, "roomId")
            val channelType: String? = parseHref.getQueryParameter("from")
            // Referral data is built only when the link names a positive room id and a non-empty
            // from value; otherwise null is passed to the screen.
            if (roomId > 0 && !TextUtils.isEmpty(channelType)) {
                val referCourselessonID = parseHref.getQueryParameter("referCourselessonID")
                val referCourselessonName = parseHref.getQueryParameter("referCourselessonName")
                val referclassID = parseHref.getQueryParameter("referclassID")
                val referclassName = parseHref.getQueryParameter("referclassName")
                val belongPage = parseHref.getQueryParameter("belongPage")
                val belongSeat = parseHref.getQueryParameter("belongSeat")
                referParams = LiveReferParams(referCourselessonID, referCourselessonName, referclassID, referclassName)
            }
            LiveOrderConfirmActivity.start(
                context,
                groupId,
                goodsIds,
                roomId,
                bookNum,
                referParams
            )
            // Returning true marks the link as consumed here, so it is not passed on to the base
            // class.
            true
        } else {
            super.redirect(context, url)
        }
    }
}
