/*
 * Base activity that hosts the FAQ video dialog and sets up the shared video player for it.
 * onCreate installs a fragment factory, then creates a receiver group and gesture cover and
 * assigns them to the FaqVideoPlayManager singleton. openVideo creates or reuses one dialog and
 * shows it, and onDestroy stops the shared player. Subclasses supply closeVideoDialog, which the
 * dialog's close callback invokes, and may override takeScreenShot.
 */
package com.zaltenex.newclass.faq

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

import com.zaltenex.newclass.faq.listener.IOpenVideoListener
import com.zaltenex.newclass.faq.params.FaqVideoParams
import com.zaltenex.newclass.faq.player.FaqVideoPlayManager
import com.zaltenex.newclass.faq.player.cover.FaqVideoReceiverCoverGroupManager
import com.lorlanex.android.base.module.ModuleBaseActivity

/**
 * 答疑视频弹窗的宿主Activity。
 */
abstract class StudyCenterFaqBaseVideoActivity : ModuleBaseActivity(), IOpenVideoListener {
    /**
     * Only one dialog instance is kept. It comes from openVideo, or from the fragment factory when
     * the system restores it.
     */
    private var mVideoDialog: StudyCenterFaqVideoDialog? = null

    companion object {
        @JvmStatic
        @JvmOverloads
        fun start(context: Context) {
            val intent = Intent(context, StudyCenterFaqBaseVideoActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // A video dialog restored with the activity is built as openVideo builds it. Its params are
        // not kept, so it shows no video until it is closed and opened again.
        supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                if (className == StudyCenterFaqVideoDialog::class.java.name) {
                    StudyCenterFaqVideoDialog(this@StudyCenterFaqBaseVideoActivity, null, { takeScreenShot(this@StudyCenterFaqBaseVideoActivity) }, { closeVideoDialog() }).also { mVideoDialog = it }
                } else {
                    super.instantiate(classLoader, className)
                }
        }
        // The factory must be set before this call, because fragment restoration happens inside
        // super.onCreate.
        super.onCreate(savedInstanceState)
        val group = FaqVideoReceiverCoverGroupManager.get().getFaqVideoReceiverGroup(this, null)
        FaqVideoPlayManager.getInstance().receiverGroup = group
        FaqVideoReceiverCoverGroupManager.get().addGestureCover(this, FaqVideoPlayManager.getInstance().receiverGroup)
    }

    override fun onDestroy() {
        FaqVideoPlayManager.getInstance().stop()
        super.onDestroy()
    }


    /**
     * Returns no bitmap unless a subclass overrides it. The dialog receives it as a lambda, so the
     * override in effect when the dialog calls it is the one used.
     */
    open fun takeScreenShot(activity: Activity): Bitmap? {
        return null
    }

    override fun openVideo(params: FaqVideoParams?) {
        if (mVideoDialog == null) {
            mVideoDialog = StudyCenterFaqVideoDialog(this, params, { takeScreenShot(this@StudyCenterFaqBaseVideoActivity) }, { closeVideoDialog() })
        } else {
            // Reusing the dialog only swaps its params, and it is then shown again under the same
            // tag.
            mVideoDialog!!.mParams = params
        }
        mVideoDialog?.show(supportFragmentManager, "StudyCenterFaqVideoDialog")
    }

    abstract fun closeVideoDialog()
}
