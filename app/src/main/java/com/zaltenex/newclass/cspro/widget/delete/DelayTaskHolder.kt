/*
 * Shows a non-cancelable delay-task message inside the shared delete dialog, with an optional tip
 * and either one centre button or a left/right pair. The caller fills message, tipMsg, btStatus
 * and the click lambdas, and initView then reads them once. initView inflates this holder's own
 * layout into the base dialog's content frame and picks the button layout from btStatus. Every
 * button runs its callback and then closes the dialog through dismissDialog.
 */
package com.zaltenex.newclass.cspro.widget.delete

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View

import com.lorlanex.android.studycenter.R
import com.lorlanex.android.studycenter.databinding.CsproLayoutDelayTaskHolderBinding
import com.lorlanex.android.studycenter.databinding.CsproLayoutDeleteDialogBinding

class DelayTaskHolder : CSProDeleteBaseDialog.ContentHolder() {

    /**
     * These are read only inside initView, so set them before it runs; later changes do not reach
     * the views.
     */
    var message: String? = null
    var tipMsg: String? = null
    var btStatus: DelayTaskButtonStatus? = null
    var centerBtClick: (() -> Unit)? = null
    var leftBtClick: (() -> Unit)? = null
    var rightBtClick: (() -> Unit)? = null

    /**
     * A new binding is inflated on every initView call, and its root goes into the base dialog's
     * content frame.
     */
    private var mCurrentBinding: CsproLayoutDelayTaskHolderBinding? = null

    companion object {
        const val DELAY_ONE_BUTTON_STATUS = 1  // 确认按钮
        const val DELAY_MORE_BUTTON_STATUS = 2
    }

    /**
     * Returns false for every instance, whatever button layout is shown.
     */
    override fun setCancelable(): Boolean {
        return false
    }

    override fun initView(context: Context, binding: CsproLayoutDeleteDialogBinding?) {
        val inflater = LayoutInflater.from(context)
        mCurrentBinding = CsproLayoutDelayTaskHolderBinding.inflate(inflater)

        // With a null binding, the inflated view is never attached and no click listeners are set.
        binding?.apply {
            mCurrentBinding?.apply {
                flDialogContent.addView(root)
                tvDelayMsg.text = message
                // The tip is hidden when tipMsg is null or empty, and shown otherwise.
                tvTip.visibility = if (!TextUtils.isEmpty(tipMsg)) View.VISIBLE else View.GONE
                tvTip.text = tipMsg
            }

            // A null btStatus, or a buttonStatus other than 1 or 2, leaves the buttons as the
            // layout defines them.
            btStatus?.apply {
                if (buttonStatus == DELAY_ONE_BUTTON_STATUS) {
                    // 确认按钮
                    tvDeleteDialogOneBt.visibility = View.VISIBLE
                    tvDeleteDialogOneBt.text = btStatus?.oneBtText
                    // 左右两个tv隐藏
                    groupDeleteTwoBt.visibility = View.GONE
                }

                if (buttonStatus == DELAY_MORE_BUTTON_STATUS) {
                    // 确认按钮
                    tvDeleteDialogOneBt.visibility = View.GONE
                    // 左右两个tv显示
                    groupDeleteTwoBt.visibility = View.VISIBLE
                    tvDeleteDialogLeftBt.text = btStatus?.leftBtText
                    tvDeleteDialogRightBt.text = btStatus?.rightBtText
                    // Only the two-button mode gives the left button grey text and an outlined
                    // background.
                    tvDeleteDialogLeftBt.setTextColor(Color.parseColor("#9499A7"))
                    tvDeleteDialogLeftBt.setBackgroundResource(R.drawable.shape_9499a7_storke_20dp);
                }
            }

            // The callback runs before dismissDialog, so a null callback still closes the dialog.
            // Listeners are set even on hidden buttons.
            tvDeleteDialogOneBt.setOnClickListener {
                centerBtClick?.invoke()
                dismissDialog?.invoke()
            }

            tvDeleteDialogLeftBt.setOnClickListener {
                leftBtClick?.invoke()
                dismissDialog?.invoke()
            }

            tvDeleteDialogRightBt.setOnClickListener {
                rightBtClick?.invoke()
                dismissDialog?.invoke()
            }
        }
    }

    /**
     * buttonStatus 1 uses only oneBtText, and buttonStatus 2 uses leftBtText and rightBtText.
     */
    data class DelayTaskButtonStatus(var buttonStatus: Int, var oneBtText: String?, var leftBtText: String?, var rightBtText: String?)
}
