/*
 * An invitation dialog for make-up study that shows remediation content and offers join or decline
 * callbacks. The content scrolls in a NestedScrollView, and a custom slider image follows the
 * scroll position. The slider is shown only while the content is taller than the viewport.
 */
package com.zaltenex.newclass.cspro.activity.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.core.widget.NestedScrollView

import com.zaltenex.newclass.cspro.data.response.CSProMakeUpInviteRes
import com.zaltenex.newclass.cspro.model.CSProContentProxy
import com.lorlanex.android.platform.utils.DisplayUtils
import com.lorlanex.android.studycenter.R
import com.lorlanex.android.studycenter.databinding.CsproLayoutMakeUpStudyDialogBinding

class CSProMakeUpStudyDialog(val mContext: Context) :
    Dialog(mContext, R.style.common_dialog) {

    private lateinit var mBinding: CsproLayoutMakeUpStudyDialogBinding
    /**
     * This must be set before the first show(), because onCreate reads it then. If it is null, the
     * question text and nickname keep their layout defaults.
     */
    var makeUpContent: CSProMakeUpInviteRes? = null
    var joinMakeUp: (() -> Unit)? = null
    var notJoinMakeUp: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = CsproLayoutMakeUpStudyDialogBinding.inflate(LayoutInflater.from(context))
        setContentView(mBinding.root)
        makeUpContent?.let {
            val contentProxy=CSProContentProxy(it.remediationContent)
            contentProxy.setView(mBinding.questionText)
            mBinding.nickNameView.text="亲爱的${it.nickName}："
        }
        mBinding.tvJoin.setOnClickListener {
            joinMakeUp?.invoke()
            dismiss()
        }
        mBinding.tvNotJoin.setOnClickListener {
            notJoinMakeUp?.invoke()
            dismiss()
        }
        //设置滑块高度
        val slideHeight= DisplayUtils.dip2px(mContext,50f)
        //更新子控件对父控件的位置
        mBinding.nestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            val viewChildAt = v?.getChildAt(0)
            val contentHeight =  viewChildAt?.measuredHeight ?: 0
            val scrollViewHeight = v?.measuredHeight ?: 0
            // This is the maximum scroll distance; a value of zero or less means nothing scrolls,
            // so the slider is left where it is.
            val heightError = contentHeight - scrollViewHeight

            if (heightError>0){
                // The scroll offset is mapped linearly onto the track height minus the slider
                // height. The division is done in Int before toFloat. For example, with content
                // 1000, view 400 and slider 150, heightError is 600. scrollY 300 gives 300*250/600
                // = 125, and the full scroll of 600 gives 250, which puts the slider's bottom at
                // the view's bottom.
                val newY=((scrollY) * (scrollViewHeight-slideHeight) / (heightError)).toFloat()

                mBinding.ivSlider.translationY=(newY)
            }
        })
        //监听内容高度变化
        mBinding.questionText.viewTreeObserver.addOnGlobalLayoutListener {
            // This runs on every layout pass, so the slider's visibility stays in step whenever
            // the content height changes.
            if(!canScroll(mBinding.nestedScrollView)){
                mBinding.ivSlider.visibility=View.GONE
            }else{
                mBinding.ivSlider.visibility=View.VISIBLE
            }
        }


    }
    /**
     * This compares the child's height plus its vertical margins with the viewport height minus
     * its padding. For example, a child of 800 with margins of 20 gives 820, against 600 minus 40
     * of padding, which is 560, so the method returns true. With no child, it returns false.
     */
    private fun canScroll(target: NestedScrollView): Boolean {
        if (target.childCount > 0) {
            val child = target.getChildAt(0)
            val lp = child.layoutParams as FrameLayout.LayoutParams
            val childSize = child.height + lp.topMargin + lp.bottomMargin
            val parentSpace = target.height - target.paddingTop - target.paddingBottom
            return childSize > parentSpace
        }
        return false
    }

}
