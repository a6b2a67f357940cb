/*
 * Shows a model's explain text in a single TextView.
 */
package com.zaltenex.newclass.studycenter.mokao.questionset.adapter

import android.content.Context
import android.view.View
import android.widget.TextView
import com.zaltenex.newclass.studycenter.mokao.questionset.bean.ExamExplainModel
import com.lorlanex.android.platform.adapter.BaseViewHolder
import com.lorlanex.android.studycenter.R

class ExamExplainViewHolder(itemView: View?) : BaseViewHolder<ExamExplainModel>(itemView) {
    private val mTvExplain: TextView?= itemView?.findViewById(R.id.sc_tv_exam_explain_msg)
    /**
     * A null model sets the text to null, which clears whatever a previous bind showed.
     */
    override fun onBindViewHolder(context: Context?, model: ExamExplainModel?, position: Int) {
        mTvExplain?.text = model?.explainText
    }
}
