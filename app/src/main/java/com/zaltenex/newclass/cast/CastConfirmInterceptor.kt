/*
 * Holds a router request until the user has confirmed casting, using a flag stored in PrefStore.
 * If the flag is set, the request continues at once. Otherwise its callback joins a shared queue,
 * a listener is registered with CastConfirmManager, and CastIntroduceDialogActivity opens. When
 * that dialog's confirm button calls the listener, the listener unregisters itself and continues
 * every queued callback.
 */
package com.zaltenex.newclass.cast

import com.zaltenex.newclass.storage.PrefStore
import com.sankuai.waimai.router.core.UriCallback
import com.sankuai.waimai.router.core.UriInterceptor
import com.sankuai.waimai.router.core.UriRequest

class CastConfirmInterceptor : UriInterceptor {

    override fun intercept(request: UriRequest, callback: UriCallback) {
        val isCastConfirm = PrefStore.getInstance().isCastConfirm()
        if (isCastConfirm) {
            callback.onNext()
        } else {
            // The manager keeps one listener, so waiting requests are queued here and the
            // most recently registered listener continues all of them.
            synchronized(pendingCallbacks) { pendingCallbacks.add(callback) }
            CastConfirmManager.get().registerConfirmListener(object : CastConfirmManager.CastConfirmListener {
                override fun onConfirm() {
                    CastConfirmManager.get().unregisterConfirmListener(this)
                    // The queue is copied and cleared under the lock, then resumed outside it, so
                    // a callback that re-enters intercept cannot hit the list while it is being
                    // iterated.
                    val waiting = synchronized(pendingCallbacks) {
                        val copy = pendingCallbacks.toList()
                        pendingCallbacks.clear()
                        copy
                    }
                    waiting.forEach { it.onNext() }
                }
            })
            CastIntroduceDialogActivity.start(request.getContext())
        }
    }

    companion object {
        /**
         * Shared by all interceptor instances and guarded by locking on the list itself.
         */
        private val pendingCallbacks = mutableListOf<UriCallback>()
    }
}
