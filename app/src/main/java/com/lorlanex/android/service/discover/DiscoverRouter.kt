/*
 * Forwards each discover screen request to AppRouter, passing the context and the author id or the
 * nullable photo path through unchanged.
 */
package com.lorlanex.android.service.discover

import android.content.Context
import com.lorlanex.android.service.AppRouter

/** Opens the discover part's screens for the other parts. */
object DiscoverRouter {

    fun startDiscoverAuthorDetailActivity(context: Context, authorId: Long) {
        AppRouter.startAuthorDetailAct(context, authorId)
    }

    fun startPublishDynamicActivity(context: Context, photoPath: String?) {
        AppRouter.startPublishDynamicActivity(context, photoPath)
    }
}
