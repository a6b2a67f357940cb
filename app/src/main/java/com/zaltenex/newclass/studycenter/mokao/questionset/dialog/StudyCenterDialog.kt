/*
 * Base dialog for the shared layout with a title, a message and left and right text buttons. The
 * binding is inflated at construction, so the setters can be called before show() and their values
 * are already in place when onCreate installs the root. onCreate sizes the right button and gives
 * both buttons a listener that only dismisses. Because the class is open, subclasses can add other
 * behaviour.
 */
package com.zaltenex.newclass.studycenter.mokao.questionset.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.lorlanex.android.platform.utils.DisplayUtils
import com.lorlanex.android.platform.widget.databinding.PlatformDialogCommonV2Binding
import com.lorlanex.android.studycenter.R

/**
 * 统一弹窗样式
 */
open class StudyCenterDialog(val mContext: Context) : Dialog(mContext, R.style.common_dialog) {
    var mCommonBinding: PlatformDialogCommonV2Binding = PlatformDialogCommonV2Binding.inflate(layoutInflater)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mCommonBinding!!.root)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        //调整按钮宽窄
        var layoutParams = mCommonBinding!!.tvRight.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParams.leftMargin = DisplayUtils.dip2px(mContext, 24f)
        layoutParams.rightMargin = DisplayUtils.dip2px(mContext, 24f)
        layoutParams.bottomMargin = DisplayUtils.dip2px(mContext, 15f)
        layoutParams.topMargin = DisplayUtils.dip2px(mContext, 15f)
        mCommonBinding!!.tvRight.layoutParams = layoutParams

        mCommonBinding!!.tvRight.setPadding(0, DisplayUtils.dip2px(mContext, 10f), 0, DisplayUtils.dip2px(mContext, 10f))
        mCommonBinding!!.root.setPadding(0, 0, 0, DisplayUtils.dip2px(mContext, 15f))
        // onCreate runs on first show, so any listener a caller put on either button before then
        // is replaced by these dismiss-only ones; custom actions have to be set afterwards.
        mCommonBinding!!.tvLeft.setOnClickListener(View.OnClickListener { v: View? ->
            dismiss()
        })
        mCommonBinding!!.tvRight.setOnClickListener(View.OnClickListener { v: View? ->
            dismiss()
        })
    }

    fun setLeftTvBgDrawable(@DrawableRes id: Int) {
        mCommonBinding!!.tvLeft.setBackgroundResource(id)
    }

    fun setLeftTvTextColor(@ColorInt id: Int) {
        mCommonBinding!!.tvLeft.setTextColor(id)
    }

    /**
     * With a String argument Kotlin picks this overload over Dialog.setTitle(CharSequence), so the
     * text goes to the layout's title view rather than the window title.
     */
    fun setTitle(str: String) {
        mCommonBinding!!.tvTitle.text = str
        mCommonBinding!!.tvTitle.visibility = View.VISIBLE
    }

    /**
     * Each text setter also makes its view VISIBLE, so calling it is enough to show that part of
     * the layout.
     */
    fun setMessage(str: String) {
        mCommonBinding!!.tvMessage.text = str
        mCommonBinding!!.tvMessage.visibility = View.VISIBLE
    }

    fun setLeftTvText(str: String) {
        mCommonBinding!!.tvLeft.text = str
        mCommonBinding!!.tvLeft.visibility = View.VISIBLE
    }

    fun setRightTvText(str: String) {
        mCommonBinding!!.tvRight.text = str
        mCommonBinding!!.tvRight.visibility = View.VISIBLE
    }

    fun setRightTvBgDrawable(@DrawableRes id: Int) {
        mCommonBinding!!.tvRight.setBackgroundResource(id)
    }

    fun setRightTvTextColor(@ColorInt id: Int) {
        mCommonBinding!!.tvRight.setTextColor(id)
    }

}
