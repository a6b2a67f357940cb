/*
 * Builds the three kinds of row on an exam details screen, picking the view holder by view type,
 * and declares the callback contract those rows use. Each view type is a layout resource id that
 * is inflated into its matching holder. ExamDetailClick gives every callback an empty body, so a
 * caller can override only the ones it needs.
 */
package com.zaltenex.newclass.studycenter.mokao.questionset.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.edu24.data.server.studycenter.response.ExamDetailsRes.PaperInfoDTO
import com.zaltenex.newclass.studycenter.mokao.questionset.bean.ExamDetailsModel
import com.lorlanex.android.platform.model.Visitable
import com.lorlanex.android.platform.widgets.AbstractMultiRecycleViewAdapter
import com.lorlanex.android.studycenter.R

class ExamDetailsAdapter(var context: Context) : AbstractMultiRecycleViewAdapter<Visitable>(context) {

    /**
     * Layout ids double as view types, so each item type and its layout are the same value.
     */
    companion object {
        val ITEM_TYPE_EXAM_DETAILS = R.layout.sc_item_exam_details

        val ITEM_TYPE_EXAM_INTRODUCE = R.layout.sc_item_exam_introduce

        val ITEM_TYPE_EXAM_EXPLAIN = R.layout.sc_item_exam_explain
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var viewHolder: RecyclerView.ViewHolder?
        if (viewType == ITEM_TYPE_EXAM_DETAILS) {
            viewHolder = ExamDetailsViewHolder(LayoutInflater.from(context).inflate(ITEM_TYPE_EXAM_DETAILS, parent, false))
        } else if (viewType == ITEM_TYPE_EXAM_INTRODUCE) {
            viewHolder = ExamIntroduceViewHolder(LayoutInflater.from(context).inflate(ITEM_TYPE_EXAM_INTRODUCE, parent, false))
        } else if (viewType == ITEM_TYPE_EXAM_EXPLAIN) {
            viewHolder = ExamExplainViewHolder(LayoutInflater.from(context).inflate(ITEM_TYPE_EXAM_EXPLAIN, parent, false))
        } else {
            // An unknown view type falls back to the details row instead of failing.
            viewHolder = ExamDetailsViewHolder(LayoutInflater.from(context).inflate(ITEM_TYPE_EXAM_DETAILS, parent, false))
        }
        return viewHolder
    }

    open class ExamDetailClick: IExamDetailsClick {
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
     * The three button callbacks each receive a PaperInfoDTO, while startTimeCount takes the whole
     * ExamDetailsModel instead.
     */
    interface IExamDetailsClick {
        fun leftBtClick(dto: PaperInfoDTO)
        fun rightBtClick(dto: PaperInfoDTO)
        fun centerBtClick(dto: PaperInfoDTO)
        fun startTimeCount(mode: ExamDetailsModel)
    }

}
