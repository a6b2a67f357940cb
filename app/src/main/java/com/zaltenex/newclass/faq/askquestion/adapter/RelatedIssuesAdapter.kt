/*
 * Lists the solution-question search results, one row per item, each bound by
 * RelatedIssuesViewHolder. A row click is passed to the shared item listener with the item and its
 * position.
 */
package com.zaltenex.newclass.faq.askquestion.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.edu24.data.server.faq.response.SearchSolutionQuestionRes
import com.zaltenex.newclass.faq.askquestion.viewholder.RelatedIssuesViewHolder
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter
import com.lorlanex.android.studycenter.databinding.StudyCenterRelatedIssuesItemBinding

class RelatedIssuesAdapter(val mContext: Context) : AbstractBaseRecycleViewAdapter<SearchSolutionQuestionRes.SearchSolutionQuestionData>(mContext) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflated with attachToParent set to false, because RecyclerView attaches the row itself.
        val binding = StudyCenterRelatedIssuesItemBinding.inflate(LayoutInflater.from(mContext), parent, false)
        return RelatedIssuesViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is RelatedIssuesViewHolder) {
            // The listener is set again on every bind. A recycled view therefore reports the
            // position from its latest bind.
            holder.itemView.setOnClickListener {
                mOnItemClickListener?.onItemClick(getItem(position), position)
            }
            // When there is no item at this position, only the click listener is set and the
            // holder keeps its old content.
            getItem(position)?.run {
                holder.bindData(this)
            }
        }
    }
}
