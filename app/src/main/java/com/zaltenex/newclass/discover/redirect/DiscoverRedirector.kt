/*
 * Forwards a URL to open, with optional page, module and seat number, to the app service from
 * ServiceFactory.
 */
package com.zaltenex.newclass.discover.redirect

import android.content.Context
import com.lorlanex.android.service.ServiceFactory
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

object DiscoverRedirector {

    /**
     * 在指定页面打开url
     */
    @JvmOverloads
    @JvmStatic
    fun redirect(
        context: Context,
        url: String? = null,
        page: String? = null,
        module: String? = null,
        seatNum: String? = null
    ) {
        // With no app service returned, the call does nothing.
        ServiceFactory.getAppService()?.redirect(context, url, page, module, seatNum)
    }
}
