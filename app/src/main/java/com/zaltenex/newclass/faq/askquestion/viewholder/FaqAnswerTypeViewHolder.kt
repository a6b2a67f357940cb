/*
 * Binds one selectable answer-type row, showing its name, its description and a check icon that
 * reflects the item's defaultFlag.
 */
package com.zaltenex.newclass.faq.askquestion.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.lorlanex.android.studycenter.R
import com.lorlanex.android.studycenter.databinding.StudyCenterFaqAnswerTypeItemBinding
import com.lorlanex.android.studycenter.model.FaqAnswerTypeBean

class FaqAnswerTypeViewHolder(val binding: StudyCenterFaqAnswerTypeItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bindData(data: FaqAnswerTypeBean) {
        // Only a defaultFlag of exactly 1 shows the selected icon; any other value, such as 0 or
        // 2, shows the unselected one. Both branches set the icon, so a recycled row never keeps
        // the previous item's state.
        if (1 == data.defaultFlag) {
            binding.ivFaqAnswerTypeCheck.setImageResource(R.drawable.study_center_faq_answer_type_selected_icon)
        } else {
            binding.ivFaqAnswerTypeCheck.setImageResource(R.drawable.study_center_faq_answer_type_unselected_icon)
        }
        binding.tvFaqAnswerTypeName.text = data.name
        binding.tvFaqAnswerTypeDesc.text = data.desc
    }

}
