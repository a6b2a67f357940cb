/*
 * Renders an exam introduction item. For each group in the model's questionList it inflates a
 * child view with the group's name and description and adds it to one container, which is rebuilt
 * on every bind.
 */
package com.zaltenex.newclass.studycenter.mokao.questionset.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.edu24.data.server.studycenter.response.ExamDetailsRes.QuestionListDTO.GroupListDTO
import com.zaltenex.newclass.studycenter.mokao.questionset.bean.ExamIntroduceModel
import com.lorlanex.android.platform.adapter.BaseViewHolder
import com.lorlanex.android.studycenter.R

class ExamIntroduceViewHolder(itemView: View?) : BaseViewHolder<ExamIntroduceModel>(itemView) {

    // 外部容器
    var contentView: LinearLayout? = itemView?.findViewById<LinearLayout>(R.id.ll_sc_exam_introduce_content)
    override fun onBindViewHolder(context: Context?, model: ExamIntroduceModel?, position: Int) {
        // Clearing first stops a reused holder from stacking old groups ahead of the new ones. A
        // null model or list leaves the container empty.
        contentView?.removeAllViews()
        model?.questionList?.forEach {
            addChildView(it)
        }
    }

    private fun addChildView(dto: GroupListDTO) {
        // The child is inflated against the container without being attached, so it gets the
        // container's layout params before addView.
        val child = LayoutInflater.from(itemView.context)
            .inflate(R.layout.sc_item_exam_introduce_child, contentView, false)
        child.findViewById<TextView>(R.id.sc_tv_introduce_title).text = dto.groupName
        child.findViewById<TextView>(R.id.sc_tv_introduce_msg).text = dto.groupDesc
        contentView?.addView(child)
    }

}
