/*
 * Binds one question-type section: an optional title above a five-column grid of status dots drawn
 * by a ReportDotAdapter. Numbering starts after model.startCount, and a dot tap is reported to the
 * model's dotClickListener together with the model. Unless showAll is set, lists longer than ten
 * are cut to their first ten items.
 */
package com.zaltenex.newclass.studycenter.homework.adapter.report

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zaltenex.newclass.studycenter.homework.bean.report.ReportQuestionTypeModel
import com.zaltenex.newclass.utils.DensityUtil
import com.lorlanex.android.platform.adapter.BaseViewHolder
import com.lorlanex.android.studycenter.R

class ReportQuestionTypeHolder(itemView: View?) : BaseViewHolder<ReportQuestionTypeModel>(itemView) {

    private var mTvTitle: TextView? = null
    private var mRvContent: RecyclerView? = null
    private var mAdapter: ReportDotAdapter? = null

    init {
        mTvTitle = itemView?.findViewById(R.id.tv_answer_sheet)
        mRvContent = itemView?.findViewById(R.id.rv_question_type_content)
    }

    override fun onBindViewHolder(context: Context?, model: ReportQuestionTypeModel?, position: Int) {
        model?.run {
            val layoutParams = mRvContent?.layoutParams as? ConstraintLayout.LayoutParams

            // An empty or null title hides the title view and gives the grid a 16dp top margin in
            // its place.
            if (TextUtils.isEmpty(model.questionType)) {
                mTvTitle?.visibility = View.GONE
                layoutParams?.topMargin = DensityUtil.dip2px(16f)
            } else {
                mTvTitle?.visibility = View.VISIBLE
                mTvTitle?.text = model.questionType
                layoutParams?.topMargin = DensityUtil.dip2px(0f)
            }
            mRvContent?.layoutParams = layoutParams

            // A new adapter is made on every bind, so the data and click wiring from an earlier
            // model are dropped.
            mAdapter = ReportDotAdapter(itemView.context)
            mAdapter?.clickListener = object : ReportDotAdapter.IDotClick {
                override fun clickDot(index: Int) {
                    model.dotClickListener?.clickDot(model, index)
                }

            }
            mAdapter?.startCount = model.startCount
            // With five columns, the ten-item cap fills two rows.
            mRvContent?.layoutManager = GridLayoutManager(itemView.context, 5)
            mRvContent?.adapter = mAdapter

            if (model.showAll) {
                mAdapter?.setData(model.questionList)
            } else {
                // Twelve items give subList(0, 10), numbered startCount+1 to startCount+10; seven
                // or ten items are shown whole.
                if ((model.questionList?.size ?: 0) > 5) {
                    if ((model.questionList?.size ?: 0) > 10) {
                        mAdapter?.setData(model.questionList?.subList(0, 10))
                    } else {
                        mAdapter?.setData(model.questionList)
                    }
                } else {
                    mAdapter?.setData(model.questionList)
                }
            }
            mAdapter?.notifyDataSetChanged()
        }
    }
}
