/*
 * A modal dialog that congratulates the user on finishing make-up study for a named subject and
 * calls an optional callback when confirmed.
 */
package com.zaltenex.newclass.cspro.activity.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater

import com.lorlanex.android.studycenter.R
import com.lorlanex.android.studycenter.databinding.CsproLayoutMakeUpFinishDialogBinding

/**
 * 补学结束
 */
class CSProMakeUpFinishDialog(context: Context, var name: String?) :
    Dialog(context, R.style.common_dialog) {

    private lateinit var mBinding: CsproLayoutMakeUpFinishDialogBinding
    var okClick: (() -> Unit)? = null

    /**
     * Back presses and outside taps cannot close this dialog, so the confirm button is the only
     * way out and the only path to okClick.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = CsproLayoutMakeUpFinishDialogBinding.inflate(LayoutInflater.from(context))
        setContentView(mBinding.root)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        // A null name is inserted into the message as the text "null".
        mBinding.tvTopMsg.text = "恭喜您顺利完成${name}科目的补学！"
        mBinding.tvSureFinish.setOnClickListener {
            okClick?.invoke()
            dismiss()
        }
    }
}
