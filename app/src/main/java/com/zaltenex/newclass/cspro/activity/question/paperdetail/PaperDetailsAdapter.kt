/*
 * Builds the row views for a multi-type paper-details list, where each view type is itself a
 * layout resource ID, so creating a holder means inflating that ID and wrapping the view in the
 * matching holder class. ICSProPaperDetailsClick declares the three button callbacks, which take a
 * PaperInfoDTO, and a timer-start callback, which takes an ExamDetailsModel. CSProPaperDetailClick
 * gives empty defaults for all four.
 */
package com.zaltenex.newclass.cspro.activity.question.paperdetail

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.edu24.data.server.studycenter.response.ExamDetailsRes.PaperInfoDTO
import com.zaltenex.newclass.cspro.activity.question.paperdetail.holder.CSProPaperDetailsViewHolder
import com.zaltenex.newclass.cspro.activity.question.paperdetail.holder.CSProPaperExplainViewHolder
import com.zaltenex.newclass.cspro.activity.question.paperdetail.holder.CSProPaperIntroduceViewHolder
import com.zaltenex.newclass.studycenter.mokao.questionset.bean.ExamDetailsModel
import com.lorlanex.android.platform.model.Visitable
import com.lorlanex.android.platform.widgets.AbstractMultiRecycleViewAdapter
import com.lorlanex.android.studycenter.R

/**
 * 试卷的详细信息
 */
class PaperDetailsAdapter(context: Context) :
    AbstractMultiRecycleViewAdapter<Visitable>(context) {
    /**
     * Kept as a property, separate from the base class, and used as the inflater's context in
     * onCreateViewHolder.
     */
    var context: Context

    init {
        this.context = context
    }

    /**
     * Inflates with attachToRoot false, because the RecyclerView attaches the returned holder's
     * view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == ITEM_TYPE_CSPRO_PAPER_DETAILS) {
            return CSProPaperDetailsViewHolder(
                LayoutInflater.from(
                    context
                )
                    .inflate(ITEM_TYPE_CSPRO_PAPER_DETAILS, parent, false)
            )
        } else if (viewType == ITEM_TYPE_CSPRO_PAPER_INTRODUCE) {
            return CSProPaperIntroduceViewHolder(
                LayoutInflater.from(
                    context
                )
                    .inflate(ITEM_TYPE_CSPRO_PAPER_INTRODUCE, parent, false)
            )
        } else if (viewType == ITEM_TYPE_CSPRO_PAPER_EXPLAIN) {
            return CSProPaperExplainViewHolder(
                LayoutInflater.from(
                    context
                )
                    .inflate(ITEM_TYPE_CSPRO_PAPER_EXPLAIN, parent, false)
            )
        }
        // Any view type other than the three layout IDs falls back to the paper-details row rather
        // than throwing.
        return CSProPaperDetailsViewHolder(
            LayoutInflater.from(
                context
            )
                .inflate(ITEM_TYPE_CSPRO_PAPER_DETAILS, parent, false)
        )
    }

    interface ICSProPaperDetailsClick {
        /**
         * 左边按钮
         */
        fun leftBtClick(dto: PaperInfoDTO)

        /**
         * 中间按钮
         */
        fun centerBtClick(dto: PaperInfoDTO)

        /**
         * 右边按钮
         */
        fun rightBtClick(dto: PaperInfoDTO)

        /**
         * 开始计时
         */
        fun startTimeCount(mode: ExamDetailsModel)
    }

    /**
     * Every override is empty, so a caller can subclass and override only the callbacks it needs.
     */
    open class CSProPaperDetailClick : ICSProPaperDetailsClick {
        override fun leftBtClick(dto: PaperInfoDTO) {
        }

        override fun rightBtClick(dto: PaperInfoDTO) {
        }

        override fun centerBtClick(dto: PaperInfoDTO) {
        }

        override fun startTimeCount(mode: ExamDetailsModel) {
        }

    }

    /**
     * Each value is a layout resource ID used both as the view type and as the layout to inflate,
     * so these IDs must stay distinct.
     */
    companion object {
        val ITEM_TYPE_CSPRO_PAPER_DETAILS = R.layout.cspro_item_paper_details
        val ITEM_TYPE_CSPRO_PAPER_INTRODUCE = R.layout.cspro_item_paper_introduce
        val ITEM_TYPE_CSPRO_PAPER_EXPLAIN = R.layout.cspro_item_paper_explain
    }
}
