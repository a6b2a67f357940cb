/*
 * A variant of the details adapter for showing homework answers. onCreateViewHolder builds an
 * answer holder for the answer view type and hands every other type to the parent's top-item
 * holder. addModelData places the shared model ahead of any rows already in the list instead of
 * after them.
 */
package com.zaltenex.newclass.studycenter.customhomework.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zaltenex.newclass.studycenter.customhomework.utils.CustomHomeworkItemConst
import com.zaltenex.newclass.studycenter.customhomework.viewholder.CustomHomeworkAnswerViewHolder
import com.lorlanex.android.studycenter.databinding.StudyCenterCustomHomeworkAnswerItemBinding
import com.lorlanex.android.studycenter.model.CustomHomeworkDetailsData

/**
 * 作业答案
 */
class CustomHomeworkAnswersViewAdapter(val mContext: Context) : CustomHomeworkDetailsAdapter(mContext) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any other view type falls back to the parent, which always builds a top-item holder.
        if (viewType == CustomHomeworkItemConst.TYPE_HOMEWORK_ANSWER) {
            val inflater = LayoutInflater.from(context)
            val binding = StudyCenterCustomHomeworkAnswerItemBinding.inflate(inflater, parent, false)
            return CustomHomeworkAnswerViewHolder(binding)
        }

        return super.onCreateViewHolder(parent, viewType)
    }

    /**
     * Once setQuestionData runs its callback, the model is inserted at position 0 if rows exist,
     * so it shows before them; an empty list just gets it appended. The whole list is then
     * redrawn.
     */
    override fun addModelData(data: CustomHomeworkDetailsData, isHomeworkDetails: Boolean) {
        model.isHomeworkDetails = isHomeworkDetails
        model.setQuestionData(data) {
            if (datas.size > 0) {
                addData(0, model)
            } else {
                addData(model)
            }
            notifyDataSetChanged()
        }
    }
}
