/*
 * Full-width dialog with a transparent background, anchored to the bottom of the screen, with a
 * switch and a close icon. onCreate inflates the binding and sets it as content. It then hides the
 * system bars, lets the window draw into display cutouts, and wires up the views. The switch
 * starts from defaultStatus, so that field must be set before the dialog is first created.
 * switchListener is read only when the user toggles the switch, so it can be assigned at any time.
 */
package com.zaltenex.newclass.studycenter.mokao.questionset.dialog

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import com.lorlanex.android.studycenter.R
import com.lorlanex.android.studycenter.databinding.ScAutoRemoveErrorDialogBinding

class AutoRemoveErrorDialog(context: Context) :
    Dialog(context, R.style.def_dialog) {

    private lateinit var mBinding: ScAutoRemoveErrorDialogBinding
    var defaultStatus = false
    var switchListener: ISwitchSelect? = null

    /**
     * Single-method callback, so callers can pass a lambda, and it receives the switch's new
     * checked state.
     */
    fun interface ISwitchSelect {
        fun switch(result: Boolean)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ScAutoRemoveErrorDialogBinding.inflate(LayoutInflater.from(this.context))
        setContentView(mBinding.root)

        // hideNavigationBar must run before adjustFullScreen, because it replaces
        // systemUiVisibility outright while adjustFullScreen ORs its flags into the existing
        // value.
        hideNavigationBar()
        adjustFullScreen(window)
        initView()
    }

    private fun initView() {
        initWindow()
        mBinding.ivScReDismiss.setOnClickListener {
            dismiss()
        }
        mBinding.switchScReRemove.apply {
            // The checked state is set before the listener is attached, so this starting value is
            // never reported to switchListener.
            isChecked = defaultStatus
        }
        mBinding.switchScReRemove.setOnCheckedChangeListener { _, isChecked ->
            switchListener?.switch(isChecked)
        }
    }

    private fun initWindow() {
        window?.also {
            it.setBackgroundDrawableResource(android.R.color.transparent)
            // With bottom gravity, the layout spans the full width and is only as tall as its
            // content.
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            it.setGravity(Gravity.BOTTOM)
        }
    }

    private fun hideNavigationBar() {
        val uiOptions: Int = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_IMMERSIVE
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN)
        val decorView = window!!.decorView
        decorView.systemUiVisibility = uiOptions
    }

    private fun adjustFullScreen(window: Window?) {
        window ?: return
        // Cutout mode exists only from API 28, so older devices skip both the cutout setting and
        // the extra layout flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val lp: WindowManager.LayoutParams = window.attributes
            lp.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = lp
            val decorView: View = window.decorView
            decorView.systemUiVisibility = (decorView.systemUiVisibility
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
        }
    }
}
