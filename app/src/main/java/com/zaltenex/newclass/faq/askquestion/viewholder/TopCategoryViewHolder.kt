package com.zaltenex.newclass.faq.askquestion.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.edu24.data.server.faq.entity.FAQCategory
import com.lorlanex.android.studycenter.databinding.StudyCenterAskQuestionTopCategoryItemBinding

/** A category chip of the ask screen: its name, drawn as chosen when it is the selected category. */
class TopCategoryViewHolder(val binding: StudyCenterAskQuestionTopCategoryItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bindData(data: FAQCategory, selected: Boolean) {
        binding.tvCategoryName.text = data.name
        binding.tvCategoryName.isSelected = selected
    }
}
