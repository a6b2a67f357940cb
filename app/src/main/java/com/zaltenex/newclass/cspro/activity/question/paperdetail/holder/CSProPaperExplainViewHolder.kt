/*
 * Shows a paper's explanation in one TextView. The view is looked up once, and each bind
 * overwrites its text, which clears it when the model or the text is null.
 */
package com.zaltenex.newclass.cspro.activity.question.paperdetail.holder

import android.content.Context
import android.view.View
import android.widget.TextView
import com.zaltenex.newclass.cspro.activity.question.paperdetail.bean.PaperExplainModel
import com.lorlanex.android.platform.adapter.BaseViewHolder
import com.lorlanex.android.studycenter.R

class CSProPaperExplainViewHolder(itemView: View?) : BaseViewHolder<PaperExplainModel>(itemView) {
    private var mTvExplain:TextView? = null

    init {
        mTvExplain = itemView?.findViewById(R.id.sc_tv_exam_explain_msg)
    }
    override fun onBindViewHolder(context: Context?, model: PaperExplainModel?, position: Int) {
        mTvExplain?.text = model?.explainText
    }
}
