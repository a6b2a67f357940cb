/*
 * Fills one recommended-course row of a report list from its model. The first row of the group
 * shows a heading and gets a larger top margin, and the last row gets a bottom margin. The course
 * title may carry a category badge drawn by a span, and the course's selling points are joined
 * into one line. Teachers appear in a horizontal nested list, and taps on the audition view go to
 * the model's listener. A null model leaves every view as it was.
 */
package com.zaltenex.newclass.studycenter.homework.adapter.report

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.edu24.data.server.sc.entity.SCGoodsBean
import com.zaltenex.newclass.studycenter.home.model.StudyCenterTeacherModel
import com.lorlanex.android.platform.model.Visitable
import com.zaltenex.newclass.studycenter.homework.adapter.ReportAdapter
import com.zaltenex.newclass.studycenter.homework.bean.report.ReportRecommendCoursesModel
import com.lorlanex.android.platform.adapter.BaseViewHolder
import com.lorlanex.android.platform.utils.DisplayUtils
import com.lorlanex.android.platform.widgets.SignTextSpan
import com.lorlanex.android.studycenter.R

/**
 * 报告单推荐课程Holder
 */
class ReportRecommendCoursesHolder(itemView: View?) : BaseViewHolder<ReportRecommendCoursesModel>(itemView) {
    /**
     * Only shown when the model is flagged as the first row, so the heading appears once per
     * group.
     */
    private val mTvFirstTitleMsg: TextView? = itemView?.findViewById(R.id.tv_sc_recommend_first)
    private val mClContent: ConstraintLayout? = itemView?.findViewById(R.id.sc_cl_exam_details_root)
    private val mTvCoursesName: TextView? = itemView?.findViewById(R.id.tv_recommend_title)
    private val mTvCoursesMsg: TextView? = itemView?.findViewById(R.id.tv_recommend_msg)
    private val mRvTeacher: RecyclerView? = itemView?.findViewById(R.id.rv_teacher_content)
    private val mTvAudition: TextView? = itemView?.findViewById(R.id.tv_sc_audition)
    private var mTeacherAdapter: ReportAdapter? = null

    override fun onBindViewHolder(context: Context, model: ReportRecommendCoursesModel?, position: Int) {
        model?.let {
            // 仅第一项显示标题
            mTvFirstTitleMsg?.visibility = if (model.isFirst) View.VISIBLE else View.GONE
            // 设置Item相关属性
            val layoutParams: ConstraintLayout.LayoutParams? = mClContent?.layoutParams as? ConstraintLayout.LayoutParams
            // The top margin is 16dp for the first row and 7dp for every other row. The bottom
            // margin is 16dp only when isEnd is set, so the group gets padding only at its two
            // ends.
            layoutParams?.topMargin = if (model.isFirst) {
                DisplayUtils.dip2px(mClContent?.context, 16F)
            } else {
                DisplayUtils.dip2px(mClContent?.context, 7F)
            }
            layoutParams?.bottomMargin = if (model.isEnd) {
                DisplayUtils.dip2px(mClContent?.context, 16F)
            } else {
                DisplayUtils.dip2px(mClContent?.context, 0F)
            }
            // The params are written back to the view so that the changed margins take effect on a
            // recycled row.
            mClContent?.layoutParams = layoutParams
            // 课程名称头部标识
            val spannableStringBuilder = SpannableStringBuilder()
            val content = model.content
            if (!TextUtils.isEmpty(content?.getSecondCategoryName())) {
                // This single space is the character the badge span covers (range 0 to 1), and the
                // two spaces after it separate the badge from the name. For category "A" and name
                // "B", the text is " " + "  " + "B", with the badge drawn over index 0.
                spannableStringBuilder.append(" ")
                val signTextSpan = getSignTextSpan(context, content?.getSecondCategoryName() ?: "")
                spannableStringBuilder.setSpan(signTextSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableStringBuilder.append("  ")
            }
            spannableStringBuilder.append(content?.getName() ?: "")
            mTvCoursesName?.text = spannableStringBuilder
            // 课程信息：卖点拼接
            mTvCoursesMsg?.text = getCoursesMsg(model)
            // 老师列表：最多显示 3 位老师
            initTeacherContent(model)
            // 立即试听
            mTvAudition?.setOnClickListener {
                model.moreClickListener?.clickAudition(model)
            }
        }
    }

    /**
     * 老师信息展示
     */
    private fun initTeacherContent(model: ReportRecommendCoursesModel) {
        // Each bind builds a new adapter and layout manager, and fills them from the model's
        // teachers alone.
        mTeacherAdapter = ReportAdapter(mContext)
        mRvTeacher?.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        mRvTeacher?.adapter = mTeacherAdapter
        var teacherList: MutableList<Visitable> = ArrayList()
        model.content?.getTeachers()?.let { teachers ->
            for (teacher in teachers) {
                val studyCenterTeacherModel = StudyCenterTeacherModel()
                val teacherBean: SCGoodsBean.TeachersBean = SCGoodsBean.TeachersBean().apply {
                    teacherName = teacher.getName()
                    teacherImg = teacher.getPic()
                }
                studyCenterTeacherModel.setTeacher(teacherBean)
                teacherList.add(studyCenterTeacherModel)
            }
        }
        // 最多显示 3 位老师
        if (teacherList.size > 3) {
            teacherList = teacherList.subList(0, 3)
        }
        // 若是没有老师，则添加一个空的老师占位
        if (teacherList.size <= 0) {
            val studyCenterTeacherModel = StudyCenterTeacherModel()
            studyCenterTeacherModel.setTeacher(SCGoodsBean.TeachersBean())
            teacherList.add(studyCenterTeacherModel)
        }
        mTeacherAdapter?.clearData()
        mTeacherAdapter?.setData(teacherList)
        mTeacherAdapter?.notifyDataSetChanged()
    }

    /**
     * 课程信息拼接
     */
    private fun getCoursesMsg(model: ReportRecommendCoursesModel): String {
        val msgBuilder: StringBuilder = StringBuilder()

        val content = model.content
        if (content != null) {
            val goodsGroupSellPointList = content.getGoodsGroupSellPointList()
            if (goodsGroupSellPointList != null) {
                // A separator follows every name. With names "A" and "B" the builder holds "A・B・",
                // and the trailing "・" is cut below to give "A・B".
                for (dto in goodsGroupSellPointList) {
                    msgBuilder.append(dto.getName()).append("・")
                }
            }
        }

        // An empty string is returned when content is null, the sell-point list is null, or the
        // list is empty.
        if (msgBuilder.isNotEmpty()) {
            // 如果大于0 要去掉末尾的・
            return msgBuilder.substring(0, msgBuilder.length - 1);
        } else {
            return "";
        }
    }

    /**
     * 设置课程名称头部标识样式
     */
    private fun getSignTextSpan(context: Context, signTextString: String): SignTextSpan {
        val textSpan = SignTextSpan(context, signTextString,
                context.resources.getColor(R.color.study_center_name_bg_color),
                DisplayUtils.dip2px(12F), -0x1,
                DisplayUtils.dip2px(2F))
        // The badge text gets 3dp of horizontal padding on each side and none vertically.
        textSpan.setTextPadding(DisplayUtils.dip2px(3F), 0,
                DisplayUtils.dip2px(3F), 0)
        return textSpan
    }
}
