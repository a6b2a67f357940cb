/*
 * Keeps one process-wide manager with a single listener slot. Registering replaces any listener
 * already held. Unregistering clears the slot only if the given listener is still the one held.
 * CastIntroduceDialogActivity calls whatever listener is held when the user confirms.
 */
package com.zaltenex.newclass.cast

class CastConfirmManager private constructor() {

    var castConfirmListener: CastConfirmListener? = null

    fun registerConfirmListener(castConfirmListener: CastConfirmListener) {
        this.castConfirmListener = castConfirmListener
    }

    fun unregisterConfirmListener(castConfirmListener: CastConfirmListener) {
        // An older listener unregistering after a newer one has registered leaves the newer one in
        // place.
        if (this.castConfirmListener == castConfirmListener) {
            this.castConfirmListener = null
        }
    }

    companion object {
        // Lazily created singleton, kept once created
        private var instance: CastConfirmManager? = null
            get() {
                if (field == null) {
                    field = CastConfirmManager()
                }
                return field
            }

        /**
         * Locks the companion object, so the getter's create-on-null check cannot build two
         * managers.
         */
        @Synchronized
        fun get(): CastConfirmManager {
            return instance!!
        }
    }

    interface CastConfirmListener {
        fun onConfirm()
    }
}
