/*
 * Feeds a RecyclerView of SCCategoryGroupBean items with two row kinds: a header row and
 * selectable category rows. getItemViewType reads each bean's locationType, onCreateViewHolder
 * turns that code into a holder, and onBindViewHolder fills only the category rows, which also
 * receive the choose callback from the constructor.
 */
package com.zaltenex.newclass.studycenter.studyplan.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zaltenex.newclass.studycenter.studyplan.adapter.viewholder.PrepareExamPlanTopViewHolder
import com.zaltenex.newclass.studycenter.studyplan.adapter.viewholder.PrepareExamPlanViewHolder
import com.zaltenex.newclass.studycenter.studyplan.bean.SCCategoryGroupBean
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter
import com.lorlanex.android.studycenter.databinding.StudyCenterItemSubjectBinding
import com.lorlanex.android.studycenter.databinding.StudyCenterItemSubjectTopBinding

/**
 * @Description 考试班选择班级适配器
 */
class PrepareExamPlanAdapter(var mContext: Context?, val mChooseListener: ((bean: SCCategoryGroupBean, pos: Int) -> Unit)) : AbstractBaseRecycleViewAdapter<SCCategoryGroupBean>(mContext) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only locationType 1 yields the header; any other value, including the 0 used for a
        // missing item, yields a category row.
        return if (viewType == 1) {
            PrepareExamPlanTopViewHolder(StudyCenterItemSubjectTopBinding.inflate(
                LayoutInflater.from(parent.context), parent, false))
        } else {
            PrepareExamPlanViewHolder(StudyCenterItemSubjectBinding.inflate(
                LayoutInflater.from(parent.context), parent, false), mChooseListener)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // A null item falls back to 0, so it becomes a category row rather than throwing.
        return getItem(position)?.locationType ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The header holder is created but never bound, so it shows its inflated layout unchanged.
        when (holder) {
            is PrepareExamPlanViewHolder -> {
                holder.bindData(getItem(position), position)
            }
            else -> {

            }
        }
    }
}
