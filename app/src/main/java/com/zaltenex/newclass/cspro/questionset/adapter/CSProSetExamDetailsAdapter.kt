/*
 * Creates the view holders for an exam contest details list, choosing one of three layouts by view
 * type. Each type equals its layout resource id. Unknown types fall back to the details layout and
 * holder. Also declares the callbacks for a countdown and three paper buttons, but nothing in this
 * adapter calls them.
 */
package com.zaltenex.newclass.cspro.questionset.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.edu24.data.server.studycenter.response.ExamDetailsRes
import com.zaltenex.newclass.studycenter.mokao.questionset.adapter.ExamDetailsViewHolder
import com.zaltenex.newclass.studycenter.mokao.questionset.adapter.ExamExplainViewHolder
import com.zaltenex.newclass.studycenter.mokao.questionset.adapter.ExamIntroduceViewHolder
import com.zaltenex.newclass.studycenter.mokao.questionset.bean.ExamDetailsModel
import com.lorlanex.android.platform.model.Visitable
import com.lorlanex.android.platform.widgets.AbstractMultiRecycleViewAdapter
import com.lorlanex.android.studycenter.R

/**
 * description: 模考大赛详情适配器
 */
class CSProSetExamDetailsAdapter(var context: Context) : AbstractMultiRecycleViewAdapter<Visitable>(
    context) {

    companion object {
        /**
         * Each constant is a layout id, so an item's view type and the layout inflated for it are
         * the same number.
         */
        val ITEM_TYPE_CSPRO_EXAM_DETAILS: Int = R.layout.cspro_set_item_paper_details
        val ITEM_TYPE_CSPRO_EXAM_INTRODUCE: Int = R.layout.cspro_item_paper_introduce
        val ITEM_TYPE_CSPRO_EXPLAIN: Int = R.layout.cspro_item_paper_explain
    }

 
    /**
     * Inflates with the context given to the constructor.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_TYPE_CSPRO_EXAM_DETAILS -> {
            ExamDetailsViewHolder(
                LayoutInflater.from(
                    context
                ).inflate(ITEM_TYPE_CSPRO_EXAM_DETAILS, parent, false)
            )
        }
        ITEM_TYPE_CSPRO_EXAM_INTRODUCE -> {
            ExamIntroduceViewHolder(
                LayoutInflater.from(
                    context
                ).inflate(ITEM_TYPE_CSPRO_EXAM_INTRODUCE, parent, false)
            )
        }
        ITEM_TYPE_CSPRO_EXPLAIN -> {
            ExamExplainViewHolder(
                LayoutInflater.from(
                    context
                ).inflate(ITEM_TYPE_CSPRO_EXPLAIN, parent, false)
            )
        }
        else -> {
            // Any unmatched view type gets the details holder and layout, so an item with an
            // unexpected type still gets a holder instead of reaching no branch.
            ExamDetailsViewHolder(
                LayoutInflater.from(
                    context
                ).inflate(ITEM_TYPE_CSPRO_EXAM_DETAILS, parent, false)
            )
        }
    }
}
    /**
     * Callbacks for the details screen: one receives the whole details model for the countdown,
     * and the others receive the paper's PaperInfoDTO for the left, right and center buttons.
     */
    interface IExamDetailsClick{
        fun startTimeCount(mode: ExamDetailsModel)

        fun leftBtClick(dto: ExamDetailsRes.PaperInfoDTO)

        fun rightBtClick(dto: ExamDetailsRes.PaperInfoDTO)

        fun centerBtClick(dto: ExamDetailsRes.PaperInfoDTO)
    }

    /**
     * Every method body is empty, so a caller can subclass and override only the callbacks it
     * needs while the others do nothing.
     */
    open class ExamDetailClick : IExamDetailsClick {
        override fun startTimeCount(mode: ExamDetailsModel) {

        }

        override fun leftBtClick(dto: ExamDetailsRes.PaperInfoDTO) {

        }

        override fun rightBtClick(dto: ExamDetailsRes.PaperInfoDTO) {
        }

        override fun centerBtClick(dto: ExamDetailsRes.PaperInfoDTO) {
        }


    }
}
