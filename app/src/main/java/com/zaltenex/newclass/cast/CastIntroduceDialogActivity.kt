/*
 * Shows the cast introduction screen. Its confirm button saves the cast-confirm flag, notifies the
 * listener CastConfirmManager currently holds, and closes the screen. start adds
 * FLAG_ACTIVITY_NEW_TASK so a context that is not an Activity can launch it.
 */
package com.zaltenex.newclass.cast

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zaltenex.newclass.storage.PrefStore
import com.lorlanex.android.studycenter.databinding.CastActivityIntroduceDialogBinding

class CastIntroduceDialogActivity : Activity() {

    companion object {
        @JvmStatic fun start(context: Context) {
            val intent = Intent(context, CastIntroduceDialogActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = CastActivityIntroduceDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.btnConfirm.setOnClickListener {
            // The flag is saved before the listener is notified, so later requests pass
            // CastConfirmInterceptor without opening this screen.
            PrefStore.getInstance().setCastConfirm(true)
            CastConfirmManager.get().castConfirmListener?.onConfirm()
            finish()
        }
    }
}
