/*
 * A top-anchored, non-dimming notice that shows msg and closes itself three seconds after show.
 * onCreate builds the content and sizes the window, and show starts a one-shot Timer that
 * dismisses the dialog.
 */
package com.zaltenex.newclass.cspro.widget.privateclass

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import com.lorlanex.android.platform.utils.DisplayUtils
import com.lorlanex.android.studycenter.R
import com.lorlanex.android.studycenter.databinding.CsproReportClockInSuccessTipsViewBinding
import java.util.Timer
import java.util.TimerTask

class PaperReportPunchCardSuccessDialog(
        private val mContext: Context,
        val msg: String?

) : Dialog(mContext, R.style.paper_report_punch_card_success_dialog){

    private var mBinding: CsproReportClockInSuccessTipsViewBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 设置Dialog参数
        window!!.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        requestWindowFeature(Window.FEATURE_NO_TITLE)// 去掉title
        // With FLAG_NOT_TOUCH_MODAL, touches outside the dialog go to the windows behind it, so
        // the screen stays usable while the notice is up.
        window!!.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)// 设置可以在外部点击

        mBinding = CsproReportClockInSuccessTipsViewBinding.inflate(layoutInflater)
        setContentView(mBinding!!.root)
        // A null msg shows an empty line instead of the text "null".
        mBinding!!.tvPunchcardSuccessDesc.text = msg ?: ""

        // 设置Dialog Window属性
        val mWindow = window ?: return
        val wl = mWindow.attributes
        // Screen width minus 16dp: on a 1080px screen at density 3 this gives 1080 − 48 = 1032px.
        wl.width = DisplayUtils.getScreenWidth(context) - DisplayUtils.dip2px(mContext, 16f)
        wl.height = DisplayUtils.dip2px(mContext, 80f)
        mWindow.attributes = wl
        // 设置弹出动画
        mWindow.setWindowAnimations(R.style.FirstPunchardSuccessWindowAnimStyle)
        mWindow.setGravity(Gravity.TOP)
    }

    override fun show() {
        super.show()
        // Each show creates a new Timer; cancelling it after dismiss ends that timer's thread once
        // the single task has run.
        val t = Timer()
        t.schedule(object : TimerTask() {
            override fun run() {
                dismiss()
                t.cancel()
            }
        }, 3000)
    }

}
