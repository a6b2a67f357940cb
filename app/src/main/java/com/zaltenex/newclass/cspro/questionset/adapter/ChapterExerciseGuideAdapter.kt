/*
 * Builds the rows of the chapter exercise guide list, choosing a view holder for each row from the
 * item's type() value and binding each Visitable to it. getItemViewType passes type() straight
 * through as the view type, and onCreateViewHolder matches it against the layout resource IDs in
 * the companion object, so an item must return one of those IDs to get a question-type or
 * question-status holder. Each of the three listeners is handed to the holder for its row kind,
 * which reports selections and seekbar progress back to the caller.
 */
package com.zaltenex.newclass.cspro.questionset.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zaltenex.newclass.cspro.questionset.viewholder.GroupItemSeekbarViewHolder
import com.zaltenex.newclass.cspro.questionset.viewholder.GuideQStatusViewHolder
import com.zaltenex.newclass.cspro.questionset.viewholder.GuideQTypeViewHolder
import com.lorlanex.android.platform.adapter.BaseViewHolder
import com.lorlanex.android.platform.model.Visitable
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter
import com.lorlanex.android.studycenter.R
import com.lorlanex.android.studycenter.databinding.StudyCenterItemChapterGuideChildBinding
import com.lorlanex.android.studycenter.databinding.StudyCenterItemChapterGuideChildSeekbarBinding
import com.lorlanex.android.studycenter.databinding.StudyCenterItemChapterGuideQtypeBinding

class ChapterExerciseGuideAdapter(
    context: Context?,
    val qTypeChangeListener: (qType: Int, isSelect: Boolean) -> Unit,
    val qStatusChangeListener: (qStatus: Int, isSelect: Boolean) -> Unit,
    val seekbarListener: (progress: Int) -> Unit
) : AbstractBaseRecycleViewAdapter<Visitable>(context) {

    companion object {

        val ITEM_TYPE_QTYPE = R.layout.study_center_item_chapter_guide_child

        val ITEM_TYPE_QSTATUS = R.layout.study_center_item_chapter_guide_qtype

        val ITEM_TYPE_QNUM_SEEKBAR = R.layout.study_center_item_chapter_guide_child_seekbar
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater =  LayoutInflater.from(parent.context)
        val holder: RecyclerView.ViewHolder
        when (viewType) {
            ITEM_TYPE_QTYPE -> {
                val binding = StudyCenterItemChapterGuideQtypeBinding.inflate(inflater, parent, false)
                holder = GuideQTypeViewHolder(binding, qTypeChangeListener)
            }
            ITEM_TYPE_QSTATUS -> {
                val binding = StudyCenterItemChapterGuideChildBinding.inflate(inflater, parent, false)
                holder = GuideQStatusViewHolder(binding, qStatusChangeListener)
            }
            else -> {
                val binding = StudyCenterItemChapterGuideChildSeekbarBinding.inflate(inflater, parent, false)
                holder = GroupItemSeekbarViewHolder(binding, seekbarListener)
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders that are not BaseViewHolder are left unbound; the unchecked cast lets the others
        // take the Visitable directly.
        if (holder is BaseViewHolder<*>) {
            val holder = holder as BaseViewHolder<Visitable?>
            // The item is assumed present here; a null from getItem throws at this point.
            val visitable: Visitable = getItem(position)!!
            if (visitable.type() == 2) {
                // items of type 2 carry themselves as the view tag
                holder.itemView.tag = visitable
            }
            // Binding receives the adapter's stored context rather than the parent view's context.
            holder.onBindViewHolder(mContext, visitable, position)
        }
    }

    override fun getItemViewType(position: Int): Int {
        val visitable: Visitable? = getItem(position)
        // A missing item yields view type 0, which onCreateViewHolder sends to the seekbar branch.
        return visitable?.type() ?: 0
    }
}
