/*
 * Binds a study-suggestion row by copying the model's suggestion text into its single text view.
 */
package com.zaltenex.newclass.studycenter.homework.adapter.report

import android.content.Context
import android.view.View
import android.widget.TextView

import com.zaltenex.newclass.studycenter.homework.bean.report.ReportStudySuggestionModel
import com.lorlanex.android.platform.adapter.BaseViewHolder
import com.lorlanex.android.studycenter.R

/**
 * 报告单学习建议Holder
 */
class ReportStudySuggestionHolder(itemView: View?) : BaseViewHolder<ReportStudySuggestionModel>(itemView) {
    private val mTvContentMsg: TextView? = itemView?.findViewById(R.id.tv_sc_suggestion_msg)

    override fun onBindViewHolder(context: Context?, model: ReportStudySuggestionModel?, position: Int) {
        // With a null model the text is left unchanged, so a recycled row keeps whatever text it
        // showed before.
        model?.let {
            mTvContentMsg?.text = model.suggestion
        }
    }
}
