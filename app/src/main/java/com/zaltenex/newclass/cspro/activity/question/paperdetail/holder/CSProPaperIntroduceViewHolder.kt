/*
 * Fills a container with one inflated child row per question group, showing each group's name and
 * description. Each bind first clears the container, so rebinding a recycled row never stacks old
 * groups.
 */
package com.zaltenex.newclass.cspro.activity.question.paperdetail.holder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.edu24.data.server.studycenter.response.ExamDetailsRes
import com.zaltenex.newclass.cspro.activity.question.paperdetail.bean.PaperIntroduceModel
import com.lorlanex.android.platform.adapter.BaseViewHolder
import com.lorlanex.android.studycenter.R

class CSProPaperIntroduceViewHolder(itemView: View?) : BaseViewHolder<PaperIntroduceModel>(itemView) {
    var contentView :LinearLayout? = null
    init {
        contentView = itemView?.findViewById(R.id.ll_sc_exam_introduce_content)
    }
    override fun onBindViewHolder(context: Context?, model: PaperIntroduceModel?, position: Int) {
        contentView?.removeAllViews()

        // A null model or list leaves the container empty after the clear.
        model?.questionList?.let { list->
            for (dto in list){
                addChildView(dto)
            }
        }
    }

    private fun addChildView(dto: ExamDetailsRes.QuestionListDTO.GroupListDTO) {
        val child = LayoutInflater.from(itemView.context)
            .inflate(R.layout.cspro_item_paper_detail_introduce_child, contentView, false)
        child.findViewById<TextView>(R.id.sc_tv_introduce_title).text = dto.groupName
        child.findViewById<TextView>(R.id.sc_tv_introduce_msg).text = dto.groupDesc
        contentView?.addView(child)
    }

}
