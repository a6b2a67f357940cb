/*
 * A full-screen, untitled guide dialog that shows a scaled guide image. onCreate inflates the
 * layout, decodes the drawable and lets ImageUtil fit it into ivGuide1. It then sizes the window
 * to the screen width and the display height and hides the navigation bar. The bar is hidden again
 * whenever the system UI visibility changes. Tapping anywhere runs okClick and then dismisses.
 * Each call to show records the "displayed_punch_card_guide" flag through StudyCenterPreUtils.
 */
package com.zaltenex.newclass.cspro.widget.privateclass

import android.app.Dialog
import android.content.Context
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.zaltenex.newclass.utils.StudyCenterPreUtils
import com.lorlanex.android.platform.utils.DisplayUtils
import com.lorlanex.android.platform.utils.ImageUtil
import com.lorlanex.android.studycenter.R
import com.lorlanex.android.studycenter.databinding.CsproLayoutPunchCardGuideDialogBinding

class CSProPunchCardGuideDialog(val mContext: Context) :
    Dialog(mContext, R.style.punch_card_guide_dialog) {

    private lateinit var mBinding: CsproLayoutPunchCardGuideDialogBinding

    var okClick: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // requestWindowFeature must run before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        mBinding = CsproLayoutPunchCardGuideDialogBinding.inflate(LayoutInflater.from(mContext))
        setContentView(mBinding.root)

        var bmp =
            BitmapFactory.decodeResource(mContext.resources, R.drawable.cspro_guide_6)
        ImageUtil.zoomGuideBitmap(mContext, mBinding.ivGuide1, bmp)

        val window = window
        if (window != null) {
            val params = window.attributes
            params.width = DisplayUtils.getScreenWidth(mContext)
            params.height = window.windowManager.defaultDisplay.height
            window.attributes = params
            hideNavigationBar()
            // Immersive flags are cleared when the user brings the bars back, so this listener
            // reapplies them on each change.
            window.decorView.setOnSystemUiVisibilityChangeListener {
                hideNavigationBar()
            }
        }

        mBinding.root.setOnClickListener {
            // The callback runs before dismiss; with no callback set, a tap only dismisses.
            okClick?.invoke()
            dismiss()
        }
    }

    fun adjustFullScreen(window: Window?) {
        if (window == null) {
            return
        }
        // layoutInDisplayCutoutMode exists only from API 28, so older devices skip this block.
        if (Build.VERSION.SDK_INT >= 28) {
            val lp = window.attributes
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = lp
            window.decorView.systemUiVisibility = ((View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN))
        }
    }

    override fun show() {
        super.show()
        // Recorded after super.show, so the flag is written only once show has been called, and it
        // is written again on every call.
        StudyCenterPreUtils.beenDone(mContext, "displayed_punch_card_guide")
    }

    private fun hideNavigationBar() {
        val uiOption = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_IMMERSIVE
        // Relies on the window being non-null, as it is in onCreate where this is called.
        window!!.decorView.systemUiVisibility = uiOption
    }
}
