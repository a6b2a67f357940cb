/*
 * Shows the FAQ answer types as a list and tracks which one is selected, by value. The selection
 * is kept in two places: mSelectedValue and each bean's defaultFlag, which is 1 for the chosen
 * type and 0 for the others. refreshFaqAnswerTypeSelected writes both and redraws the list.
 * getFaqAnswerTypeSelected falls back to the flags when no positive value is stored. A row click
 * goes to the item listener with the item and its position.
 */
package com.zaltenex.newclass.faq.askquestion.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zaltenex.newclass.faq.askquestion.viewholder.FaqAnswerTypeViewHolder
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter
import com.lorlanex.android.studycenter.databinding.StudyCenterFaqAnswerTypeItemBinding
import com.lorlanex.android.studycenter.model.FaqAnswerTypeBean

class FaqAnswerTypeAdapter(val mContext: Context) : AbstractBaseRecycleViewAdapter<FaqAnswerTypeBean>(mContext) {

    /**
     * The chosen answer-type value. Zero or less means nothing has been chosen yet, and
     * getFaqAnswerTypeSelected then reads the beans' defaultFlag.
     */
    private var mSelectedValue: Int = 0

    /**
     * 设置FAQ回答类型选中状态
     */
    fun refreshFaqAnswerTypeSelected(value: Int) {
        mSelectedValue = value
        // Each bean whose value matches gets flag 1 and every other bean gets 0. If the value is
        // not in the list, all flags become 0 but mSelectedValue still keeps the value.
        datas?.forEach { bean ->
            run {
                if (bean.value == value) {
                    bean.defaultFlag = 1
                } else {
                    bean.defaultFlag = 0
                }
            }
        }
        // Redraws the whole list, because any number of rows may have changed their flag.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = StudyCenterFaqAnswerTypeItemBinding.inflate(LayoutInflater.from(mContext), parent, false)
        return FaqAnswerTypeViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FaqAnswerTypeViewHolder) {
            holder.itemView.setOnClickListener {
                mOnItemClickListener?.run {
                    onItemClick(getItem(position), position)
                }
            }
            getItem(position)?.run {
                holder.bindData(this)
            }
        }
    }

    /**
     * 获取当前选中的回答类型
     */
    fun getFaqAnswerTypeSelected(): Int {
        // The loop does not stop at the first match, so the last flagged bean wins. For example,
        // values [1,2,3] with flags [0,1,1] give 3, and that result is cached. If no bean is
        // flagged, the stored value is returned as it is.
        if (mSelectedValue <= 0) {
            datas?.forEach { bean ->
                run {
                    if (bean.defaultFlag == 1) {
                        mSelectedValue = bean.value
                    }
                }
            }
        }
        return mSelectedValue
    }

}
