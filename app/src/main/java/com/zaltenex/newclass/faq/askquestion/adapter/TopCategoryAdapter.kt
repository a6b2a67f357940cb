/*
 * Shows the top FAQ categories with one of them highlighted. The highlight is decided at bind time
 * by comparing each category's id with selectedCategoryId. Callers change that field and must then
 * notify the adapter for the highlight to move.
 */
package com.zaltenex.newclass.faq.askquestion.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.edu24.data.server.faq.entity.FAQCategory
import com.zaltenex.newclass.faq.askquestion.viewholder.TopCategoryViewHolder
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter
import com.lorlanex.android.studycenter.databinding.StudyCenterAskQuestionTopCategoryItemBinding

class TopCategoryAdapter(val mContext: Context) : AbstractBaseRecycleViewAdapter<FAQCategory>(mContext) {

    /**
     * The default of 0 selects nothing, unless a category has id 0.
     */
    var selectedCategoryId: Long = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = StudyCenterAskQuestionTopCategoryItemBinding.inflate(LayoutInflater.from(mContext), parent, false)
        return TopCategoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TopCategoryViewHolder) {
            holder.itemView.setOnClickListener {
                // Clicking only reports the item. selectedCategoryId is not changed here.
                mOnItemClickListener?.onItemClick(getItem(position), position)
            }
            getItem(position)?.run {
                // The id is converted to Long before the comparison. For example,
                // selectedCategoryId 12 and category id 12 give true.
                holder.bindData(this, this.id.toLong() == selectedCategoryId)
            }
        }
    }
}
