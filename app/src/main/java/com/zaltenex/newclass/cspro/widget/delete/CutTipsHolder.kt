/*
 * Shows a cut-plan notice inside the delete dialog and lets the user either change study time or
 * review and confirm which content gets cut. The tips page, inflated in initView, shows the
 * message and tips text with highlights. The content page, built the first time changeStudyContent
 * runs, lists each item to cut and the remaining total time. Both pages share the dialog's two
 * bottom buttons. mCurrentType records which page is showing and decides what those buttons do,
 * and setButtonBt relabels them to match. csProCutTaskMsg, isSettingPlan and the callbacks are
 * read during initView, so they must be set before it runs.
 */
package com.zaltenex.newclass.cspro.widget.delete

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.edu24.data.server.cspro.entity.CSProCutTaskMsg
import com.zaltenex.newclass.cspro.widget.kt.addHighlightText
import com.zaltenex.newclass.cspro.widget.kt.getHighlightText
import com.zaltenex.newclass.cspro.widget.kt.replaceBr
import com.zaltenex.newclass.studycenter.mokao.questionset.kt.format
import com.lorlanex.android.studycenter.R
import com.lorlanex.android.studycenter.databinding.CsproLayoutCutContentHolderBinding
import com.lorlanex.android.studycenter.databinding.CsproLayoutCutTipsHolderBinding
import com.lorlanex.android.studycenter.databinding.CsproLayoutDeleteDialogBinding

class CutTipsHolder: CSProDeleteBaseDialog.ContentHolder() {
    private var parentsBinding: CsproLayoutDeleteDialogBinding? = null
    private var mCurrentBinding: CsproLayoutCutTipsHolderBinding? = null
    private var mContentBinding: CsproLayoutCutContentHolderBinding? = null
    private var BUTTON_TYPE_TIP: Int = 0//按钮提示类型
    private val BUTTON_TYPE_CONTENT = 1//按钮内容类型

    var csProCutTaskMsg: CSProCutTaskMsg? = null
    var isSettingPlan: Boolean = false
    var changeStudyTime: (() -> Unit)? = null
    var cutStudyContent: (() -> Unit)? = null
    /**
     * Tells the two-button click handlers which page is showing; only changeStudyContent and
     * backCutTip change it.
     */
    private var mCurrentType = BUTTON_TYPE_TIP
    private lateinit var mContext: Context

    override fun setCancelable(): Boolean = false

    override fun initView(context: Context, binding: CsproLayoutDeleteDialogBinding?) {
        mContext = context
        this.parentsBinding = binding
        // Inflated without a parent and then added to the dialog's content frame, which hosts both
        // pages.
        mCurrentBinding = CsproLayoutCutTipsHolderBinding.inflate(LayoutInflater.from(context))
        binding?.apply {
            this.flDialogContent.addView(mCurrentBinding?.root)
            csProCutTaskMsg?.apply {
                // Type 1 shows only the single button; type 2 shows the two-button group in tip
                // mode. Any other type leaves the button visibility as the layout defines it.
                if (type == 1) {//仅仅是调整计划修改
                    tvDeleteDialogOneBt.visibility = View.VISIBLE
                    tvDeleteDialogOneBt.text = "调整学习时间"
                    groupDeleteTwoBt.visibility = View.GONE
                } else if (type == 2) {//有内容需要被删除
                    tvDeleteDialogOneBt.visibility = View.GONE
                    groupDeleteTwoBt.visibility = View.VISIBLE
                    setButtonBt(binding, mCurrentType)
                }
            }

            setContentTextColor()
            tvDeleteDialogOneBt.setOnClickListener {
                changeStudyTime()
            }

            tvDeleteDialogLeftBt.setOnClickListener {
                // In tip mode this hands off to changeStudyTime, which also dismisses the dialog;
                // in content mode it returns to the tips page without closing.
                if (mCurrentType == BUTTON_TYPE_TIP) {//当前是左侧是跳转计划，右侧是跳转内容
                    changeStudyTime()
                } else if (mCurrentType == BUTTON_TYPE_CONTENT){//当前是左侧是返回提示，右侧是确认裁剪
                    backCutTip()
                }
            }

            tvDeleteDialogRightBt.setOnClickListener {
                if (mCurrentType == BUTTON_TYPE_TIP) {//当前是左侧是跳转计划，右侧是跳转内容
                    changeStudyContent()
                } else if (mCurrentType == BUTTON_TYPE_CONTENT) {//当前是左侧是返回提示，右侧是确认裁剪
                    // The dialog is dismissed first, then the caller's cut callback runs.
                    dismissDialog?.invoke()
                    cutStudyContent?.invoke()
                }
            }

            // Skips the tips page and opens the content page at once, then replaces the two-button
            // group with the single button and a close icon. The single button still runs
            // changeStudyTime, and its label is only set in the type 1 branch above.
            if (isSettingPlan) {
                changeStudyContent()
                tvDeleteDialogOneBt.visibility = View.VISIBLE
                groupDeleteTwoBt.visibility = View.GONE
                parentsBinding?.ivDialogDismiss?.visibility = View.VISIBLE
                parentsBinding?.ivDialogDismiss?.setOnClickListener {
                    dismissDialog?.invoke()
                }
            }
        }
    }

    /**设置内容的高亮文字
     *
     */
    private fun setContentTextColor() {
        csProCutTaskMsg?.let {msg ->
            mCurrentBinding?.apply {
                // Highlighting and replaceBr are applied only when getHighlightText finds
                // something; otherwise the raw message is shown unchanged.
                if (!TextUtils.isEmpty(msg.message)) {
                        var msb = SpannableStringBuilder(msg.message)
                        val m = msg.message
                        val highlightText = m.getHighlightText()
                        if (highlightText.size > 0) {
                            msb = m.replaceBr().addHighlightText(highlightText)
                        }
                        tvTipsContent.text = msb
                    }
                if (!TextUtils.isEmpty(msg.tips)) {
                        var msb = SpannableStringBuilder(msg.tips)
                        val m = msg.tips
                        val highlightText = m.getHighlightText()
                        if (highlightText.size > 0) {
                            msb = m.replaceBr().addHighlightText(highlightText)
                        }
                        // tvMsg is made visible only when tips is non-empty, so it keeps its
                        // layout visibility otherwise.
                        tvMsg.visibility = View.VISIBLE
                        tvMsg.text = msb
                }
            }
        }
    }

    /**设置按钮数据
     *
     */
    private fun setButtonBt(dialogBinding: CsproLayoutDeleteDialogBinding?, type: Int) {
        //根据当前的类型选择按钮数据
        dialogBinding?.apply {
            // The two checks are independent, so a type matching neither constant leaves the
            // button texts and styles as they were.
            if (type == BUTTON_TYPE_TIP) {//当前是左侧是跳转计划，右侧是跳转内容
                tvDeleteDialogLeftBt.text = "调整学习时间"
                tvDeleteDialogRightBt.text = "调整学习内容"
                tvDeleteDialogLeftBt.setTextColor(Color.parseColor("#5A82FF"))
                tvDeleteDialogLeftBt.setBackgroundResource(R.drawable.shape_5a82ff_storke_20dp)
            }

            if (type == BUTTON_TYPE_CONTENT) {//当前是左侧是返回提示，右侧是确认裁剪
                tvDeleteDialogLeftBt.text = "返回"
                tvDeleteDialogRightBt.text = "确认"
                tvDeleteDialogLeftBt.setTextColor(Color.parseColor("#9499A7"))
                tvDeleteDialogLeftBt.setBackgroundResource(R.drawable.shape_9499a7_storke_20dp)
            }
        }
    }

    /**返回裁剪提示的页面
     *
     */
    private fun backCutTip() {
        // This is only reached from content mode, so mContentBinding already exists and the tips
        // page is shown again.
        mCurrentType = BUTTON_TYPE_TIP
        mContentBinding?.apply {
            root.visibility = View.GONE
            mCurrentBinding?.root?.visibility = View.VISIBLE
        }
        setButtonBt(parentsBinding, mCurrentType)
    }

    /**修改学习计划
     *
     */
    private fun changeStudyTime() {
        // The caller's callback runs before the dialog is dismissed.
        changeStudyTime?.invoke()
        dismissDialog?.invoke()
    }

    /**修改学习安排
     *
     */
    private fun changeStudyContent() {
        mCurrentType = BUTTON_TYPE_CONTENT
        // The content page is built once and then reused; later calls only toggle visibility.
        // Changes made to csProCutTaskMsg after the first build are therefore not shown.
        if (mContentBinding == null) {
            mContentBinding = CsproLayoutCutContentHolderBinding.inflate(LayoutInflater.from(mContext))
            csProCutTaskMsg?.apply {
                cutTipsList?.apply {
                    if (size > 0) {
                        for (csProDeleteContent in this) {
                            val view = LayoutInflater.from(mContext).inflate(R.layout.cspro_layout_cut_content_item, mContentBinding?.llCutContent, false)
                            val tvItemTitle = view.findViewById<TextView>(R.id.tv_content_item_title)
                            tvItemTitle.text = csProDeleteContent.showMethodName
                            val tvItemContent = view.findViewById<TextView>(R.id.tv_content_item_content)
                            val time = csProDeleteContent.cutStudyLength
                            // A null cutStudyLength shows "暂未更新". A non-empty subtitle adds a
                            // second line in parentheses under the cut duration.
                            tvItemContent.text = if (time == null) {
                                "暂未更新"
                            } else if (!TextUtils.isEmpty(csProDeleteContent.subtitle)) {
                                "删减时长：${getTimeStr(time)}\n(${csProDeleteContent.subtitle})"
                            } else {
                                    "删减时长：${getTimeStr(time)}"
                            }
                            mContentBinding?.llCutContent?.addView(view)
                        }
                    }
                }

                //预计剩余学习时长
                var leftTime = "预计剩余学习时长："
                val leftTimeData = cutRemainTotalStudyLength
                val data = if (leftTimeData != null) {
                    getTimeStr(leftTimeData)
                } else {
                    "暂未更新"
                }
                // The span covers just the appended value: it starts at length minus data.length,
                // so the prefix label keeps its default color. SPAN_INCLUSIVE_INCLUSIVE also
                // extends the span to text inserted at either end.
                val colorSpan = ForegroundColorSpan(Color.parseColor("#5A82FF"))
                leftTime += data
                val msc =  SpannableStringBuilder(leftTime)
                msc.setSpan(colorSpan, msc.length-data.length, msc.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                mContentBinding?.tvCutMsg?.text = msc
            }
            //第一次创建的时候才添加到布局中
            parentsBinding?.flDialogContent?.addView(mContentBinding?.root)
        }
        mCurrentBinding?.root?.visibility = View.GONE
        mContentBinding?.root?.visibility = View.VISIBLE
        // This passes the constant directly, and the constant equals the mCurrentType set above.
        setButtonBt(parentsBinding, BUTTON_TYPE_CONTENT)
    }

    /**获取可以展示的时间
     *
     */
    private fun getTimeStr(diff: Long): String {
        // diff is taken as seconds. For example, 5430 gives hour 1 and min (5430 − 3600) / 60 =
        // 30. Leftover seconds are dropped by integer division.
        val hour: Long = (diff / 60 / 60)
        val min: Long = (diff - hour * 60 * 60) / 60
        return hour.format() + "小时" + min.format() + "分钟"
    }
}
