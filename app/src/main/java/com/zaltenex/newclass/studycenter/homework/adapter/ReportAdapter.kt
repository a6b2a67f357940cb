/*
 * Builds the view holders for the report page's multi-type list. Each view-type constant is a
 * layout resource id, so one value both picks the holder class and names the layout that gets
 * inflated. Any unrecognised view type falls back to the accuracy holder and its layout instead of
 * throwing. IReportItemClick declares the click callbacks for the more, recommended-course and
 * question-type items, and ReportItemClick gives them empty bodies.
 */
package com.zaltenex.newclass.studycenter.homework.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zaltenex.newclass.studycenter.home.viewholder.StudyCenterTeacherViewHolder
import com.zaltenex.newclass.studycenter.homework.adapter.report.ReportAccuracyHolder
import com.zaltenex.newclass.studycenter.homework.adapter.report.ReportAnswerSheetHolder
import com.zaltenex.newclass.studycenter.homework.adapter.report.ReportOpenMoreHolder
import com.zaltenex.newclass.studycenter.homework.adapter.report.ReportQuestionTypeHolder
import com.zaltenex.newclass.studycenter.homework.adapter.report.ReportRecommendCoursesHolder
import com.zaltenex.newclass.studycenter.homework.adapter.report.ReportStudySuggestionHolder
import com.zaltenex.newclass.studycenter.homework.bean.report.ReportOpenMoreModel
import com.zaltenex.newclass.studycenter.homework.bean.report.ReportQuestionTypeModel
import com.zaltenex.newclass.studycenter.homework.bean.report.ReportRecommendCoursesModel
import com.lorlanex.android.platform.model.Visitable
import com.lorlanex.android.platform.widgets.AbstractMultiRecycleViewAdapter
import com.lorlanex.android.studycenter.R

/**
 * 报告页适配器
 */
class ReportAdapter(context: Context) : AbstractMultiRecycleViewAdapter<Visitable>(context) {
    /**
     * Inflation uses this stored context, not parent.context, and the teacher holder also receives
     * it; it is a var, so reassigning it affects only holders created afterwards.
     */
    var context: Context = context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The when has no subject, so each branch compares viewType to one constant; the branches
        // cannot overlap because distinct layouts have distinct resource ids.
        return when {
            viewType == ITEM_TYPE_REPORT_ACCURACY -> {
                // attachToRoot is false because RecyclerView attaches holder views itself; passing
                // parent still gives the inflated root its layout params.
                ReportAccuracyHolder(
                        LayoutInflater.from(context)
                                .inflate(ITEM_TYPE_REPORT_ACCURACY, parent, false))
            }
            viewType == ITEM_TYPE_REPORT_ANSWER_SHEET -> {
                ReportAnswerSheetHolder(
                        LayoutInflater.from(context)
                                .inflate(ITEM_TYPE_REPORT_ANSWER_SHEET, parent, false))
            }
            viewType == ITEM_TYPE_REPORT_QUESTION_TYPE -> {
                ReportQuestionTypeHolder(
                        LayoutInflater.from(context)
                                .inflate(ITEM_TYPE_REPORT_QUESTION_TYPE, parent, false))
            }
            viewType == ITEM_TYPE_REPORT_OPEN_MORE -> {
                ReportOpenMoreHolder(
                        LayoutInflater.from(context)
                                .inflate(ITEM_TYPE_REPORT_OPEN_MORE, parent, false))
            }
            viewType == ITEM_TYPE_REPORT_STUDY_SUGGESTION -> {
                ReportStudySuggestionHolder(
                        LayoutInflater.from(context)
                                .inflate(ITEM_TYPE_REPORT_STUDY_SUGGESTION, parent, false))
            }
            viewType == ITEM_TYPE_REPORT_RECOMMEND_COURSES -> {
                ReportRecommendCoursesHolder(
                        LayoutInflater.from(context)
                                .inflate(ITEM_TYPE_REPORT_RECOMMEND_COURSES, parent, false))
            }
            viewType == ITEM_TYPE_REPORT_TEACHER -> {
                // Unlike the other holders, the teacher holder takes the context as well as the
                // inflated view.
                StudyCenterTeacherViewHolder(context,
                        LayoutInflater.from(context)
                                .inflate(ITEM_TYPE_REPORT_TEACHER, parent, false))
            }
            else -> {
                // An unmatched viewType still yields a working holder: it inflates the accuracy
                // layout and wraps it in an accuracy holder.
                ReportAccuracyHolder(
                        LayoutInflater.from(context)
                                .inflate(ITEM_TYPE_REPORT_ACCURACY, parent, false))
            }
        }
    }

    /**
     * Callbacks for the three clickable report items, each handed the model of the item that was
     * tapped.
     */
    interface IReportItemClick {
        /**
         * 点击更多操作
         */
        fun clickMore(model: ReportOpenMoreModel)

        /**
         * 点击试听课程操作
         */
        fun clickAudition(model: ReportRecommendCoursesModel)

        /**
         * 点击题型中的某一个点
         */
        fun clickDot(model: ReportQuestionTypeModel, index: Int)
    }

    /**
     * All three methods are empty, so a caller can subclass this and override only the callbacks
     * it needs.
     */
    open class ReportItemClick : IReportItemClick {
        override fun clickMore(model: ReportOpenMoreModel) {}

        override fun clickAudition(model: ReportRecommendCoursesModel) {}

        override fun clickDot(model: ReportQuestionTypeModel, index: Int) {}
    }

    /**
     * Every value here is a layout id, not a small index, and serves both as the view type and as
     * the layout passed to inflate.
     */
    companion object {
        /**
         * 得分、正确率及题数统计
         */
        val ITEM_TYPE_REPORT_ACCURACY = R.layout.sc_item_report_accuracy

        /**
         * 答题卡
         */
        val ITEM_TYPE_REPORT_ANSWER_SHEET = R.layout.sc_item_report_answer_sheet

        /**
         * 题型分析
         */
        val ITEM_TYPE_REPORT_QUESTION_TYPE = R.layout.sc_item_report_question_type

        /**
         * 展开更多
         */
        val ITEM_TYPE_REPORT_OPEN_MORE = R.layout.sc_item_report_open_more

        /**
         * 学习建议
         */
        val ITEM_TYPE_REPORT_STUDY_SUGGESTION = R.layout.sc_item_report_study_suggestion

        /**
         * 推荐课程
         */
        val ITEM_TYPE_REPORT_RECOMMEND_COURSES = R.layout.sc_item_report_recommend_courses

        /**
         * 老师
         */
        val ITEM_TYPE_REPORT_TEACHER = R.layout.sc_teacher_item
    }
}
