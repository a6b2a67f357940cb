/*
 * Fills a non-cancelable dialog that asks whether to keep a re-study item. initView inflates its
 * own layout into the dialog's content frame, replaces the single button with a left and right
 * pair labelled "don't keep" and "keep", and fills the texts from contentText. contentText must be
 * set before initView, since the text is written only there, while the two callbacks are read only
 * when a button is clicked. Each button runs its callback and then dismissDialog.
 */
package com.zaltenex.newclass.cspro.widget.delete

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import com.edu24.data.server.response.CSProKnowledgeMasterRes
import com.zaltenex.newclass.cspro.widget.kt.addBoldText
import com.zaltenex.newclass.cspro.widget.kt.addHighlightText
import com.zaltenex.newclass.cspro.widget.kt.getHighlightText
import com.zaltenex.newclass.cspro.widget.kt.replaceBr
import com.lorlanex.android.studycenter.R
import com.lorlanex.android.studycenter.databinding.CsproLayoutDeleteDialogBinding
import com.lorlanex.android.studycenter.databinding.CsproLayoutReStudyHolderBinding

class ReStudyTipsHolder: CSProDeleteBaseDialog.ContentHolder() {

    var saveReStudy: (() -> Unit)? = null
    var noSaveReStudy: (() -> Unit)? = null
    var contentText: CSProKnowledgeMasterRes? =null

    /**
     * Set in initView; initContentText does nothing while it is null.
     */
    private var mCurrentBinding : CsproLayoutReStudyHolderBinding ? = null

    override fun setCancelable(): Boolean {
        return false
    }

    override fun initView(context: Context, binding: CsproLayoutDeleteDialogBinding?) {
        mCurrentBinding = CsproLayoutReStudyHolderBinding.inflate(LayoutInflater.from(context))
        // With a null dialog binding, the content view is not added, no text is filled and no
        // listeners are set.
        binding?.also {
            it.flDialogContent.addView(mCurrentBinding?.root)
            it.tvDeleteDialogOneBt.visibility = View.GONE
            it.groupDeleteTwoBt.visibility = View.VISIBLE
            it.tvDeleteDialogLeftBt.text = "不保留"
            it.tvDeleteDialogRightBt.text = "保留"
            it.tvDeleteDialogLeftBt.apply {
                setTextColor(Color.parseColor("#5A82FF"))
                setBackgroundResource(R.drawable.shape_5a82ff_storke_20dp)
            }
            contentText?.also {
                initContentText(it)
            }
            it.tvDeleteDialogLeftBt.setOnClickListener {
                noSaveReStudy?.invoke()
                // The callback runs first, and then the dialog is dismissed.
                dismissDialog?.invoke()
            }
            it.tvDeleteDialogRightBt.setOnClickListener {
                saveReStudy?.invoke()
                dismissDialog?.invoke()
            }
        }

    }

    private fun initContentText(contentText: CSProKnowledgeMasterRes) {
        mCurrentBinding?.also { binding ->

            contentText.appPopupJudgeMsgFirst.also{
                // Parts found by getHighlightText are highlighted; with none, the text only goes
                // through replaceBr, unstyled.
                val highlightText = getHighlightText(it)
                var spannableStringBuilder : SpannableStringBuilder
                if (highlightText.isEmpty()){
                    spannableStringBuilder = SpannableStringBuilder(replaceBr(it))
                }else{
                    spannableStringBuilder =  addHighlightText(replaceBr(it), highlightText)
                }
                binding.tvReStudyContent.text = spannableStringBuilder
            }

            // Joins the comma-separated names as bullets, each followed by two spaces, and breaks
            // the line once the running character count of names passes 10. For example, names of
            // 6 and 5 characters reach 11 after the second, so a line break follows it and the
            // count restarts.
            contentText.appPopupJudgeMsgSecond.split(",").also {
                val stringBuilder = StringBuilder()
                var textCount = 0
                it.forEach {
                    stringBuilder.append("·").append(it).append("  ")
                    textCount+=it.length
                    if (textCount>10){
                        stringBuilder.append("\n")
                        textCount = 0
                    }
                }
                var resul = stringBuilder.toString()
                // A trailing break is trimmed by cutting the last two characters, which drops it
                // together with one of the two spaces before it.
                if (stringBuilder.isNotEmpty()&&stringBuilder.endsWith("\n")){
                    resul = stringBuilder.substring(0,stringBuilder.length-2)
                }
                binding.tvReCategoryContent.text =resul
            }

            // Follows the same path as the first message, but matched parts are made bold instead
            // of highlighted.
            contentText.appPopupJudgeMsgThird.also{
                val highlightText = getHighlightText(it)
                var spannableStringBuilder : SpannableStringBuilder
                if (highlightText.isEmpty()){
                    spannableStringBuilder = SpannableStringBuilder(replaceBr(it))
                }else{
                    spannableStringBuilder =  addBoldText(replaceBr(it), highlightText)
                }
                binding.tvSaveTips.text = spannableStringBuilder
            }

            // The fourth message is shown as it is, without replaceBr or any styling.
            binding.tvReStudyTips.text = contentText.appPopupJudgeMsgFourth
        }
    }
}
