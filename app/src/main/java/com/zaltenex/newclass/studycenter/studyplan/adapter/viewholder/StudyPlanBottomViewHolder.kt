/*
 * Fills the footer of the study-plan list. For a StudyPlanAddWechatModel item it sets a hint
 * sentence whose trailing link phrase is coloured and clickable; a tap opens AddWechatBottomDialog
 * with the model's wechatSaleBean, and the dialog's add button hands that bean and the model's
 * orderId to WechatSaleUtil. Any other item leaves the text as it was.
 */
package com.zaltenex.newclass.studycenter.studyplan.adapter.viewholder

import android.app.Activity
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.edu24.data.server.wechatsale.entity.ISaleBean
import com.zaltenex.newclass.studycenter.studyplan.bean.StudyPlanAddWechatModel
import com.zaltenex.newclass.widget.AddWechatBottomDialog
import com.lorlanex.android.platform.model.Visitable
import com.lorlanex.android.studycenter.R
import com.lorlanex.android.studycenter.databinding.StudyCenterItemStudyPlanBottomBinding
import com.lorlanex.android.wechatsale.listener.OnWechatAddClickListener
import com.lorlanex.android.wechatsale.util.WechatSaleUtil

class StudyPlanBottomViewHolder(val mContext: Context?, val mBinding: StudyCenterItemStudyPlanBottomBinding) :
    RecyclerView.ViewHolder(mBinding.root) {
    /**
     * Set only when the constructor's context is an Activity; if it stays null, tapping the link
     * does nothing.
     */
    var mActivity: Activity? = null

    init {
        if (mContext is Activity) {
            mActivity = mContext
        }
    }

    fun bindData(data: Visitable?) {
        data?.also { visitable ->
            when (visitable) {
                is StudyPlanAddWechatModel -> {
                    // Without LinkMovementMethod the TextView would not deliver taps to the
                    // ClickableSpan set below.
                    mBinding.scTvStudyPlanBottomTxt.movementMethod = LinkMovementMethod.getInstance()
                    val spannableString = SpannableString("提示：如果以上方案都不符合您自身的学习情况，您还可以联系班主任自定义调整学习内容，去联系班主任>>")
                    // Both spans cover the last 8 characters, which is exactly the closing link
                    // phrase of the sentence, so editing the text means keeping that count in
                    // step. EXCLUSIVE_INCLUSIVE stretches a span over text appended at its end.
                    spannableString.setSpan(
                        ForegroundColorSpan(itemView.context.resources.getColor(R.color.sc_commom_color1)),
                        spannableString.length - 8,
                        spannableString.length,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )

                    spannableString.setSpan(object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            mActivity?.also { activity: Activity ->
                                val mAddWechatBottomDialog = AddWechatBottomDialog(itemView.context, visitable.wechatSaleBean, "如需调整方案，请先添加您的专属班主任")
                                mAddWechatBottomDialog.setWechatAddClickListener(object :
                                    OnWechatAddClickListener {
                                    override fun onAddClicked(view: View?, bean: ISaleBean) {
                                        // The model's own wechatSaleBean is checked and cast
                                        // before use, so a value that is not an ISaleBean makes
                                        // the tap do nothing.
                                        if (visitable.wechatSaleBean is ISaleBean) {
                                            WechatSaleUtil.handleAddWechatButtonClick(itemView.context, "课前准备", visitable.wechatSaleBean as ISaleBean, visitable.orderId)
                                        }
                                    }
                                })
                                // The dialog is anchored at the bottom of the Activity's decor
                                // view with no offset.
                                mAddWechatBottomDialog.showAtLocation(activity.window.decorView, Gravity.BOTTOM, 0, 0)
                            }
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            ds.isUnderlineText = false //去除超链接的下划线
                        }
                    }, spannableString.length - 8, spannableString.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)

                    mBinding.scTvStudyPlanBottomTxt.text = spannableString
                }
                else -> {

                }
            }
        }
    }
}
