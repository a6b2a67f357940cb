/*
 * A RecyclerView view holder that shows up to four entry buttons at the top of a course detail
 * list. setData first hides every slot's icon, point label and red dot. It then binds the first
 * four CenterTopBean entries to slots 1 to 4 in order, and any further entries are ignored.
 * Binding stores each bean as its icon view's tag. A click reads that tag back and dispatches on
 * the bean's name to the optional listener, so taps do nothing until setData has tagged the slot.
 */
package com.zaltenex.newclass.studycenter.coursedetail.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.edu24.data.server.sc.entity.SCCourseCenterTopModel
import com.lorlanex.android.platform.utils.DisplayUtils
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasView
import com.lorlanex.android.platform.widgets.bgcanvas.DrawableTextView
import com.lorlanex.android.studycenter.databinding.StudyCenterItemStudyDetailsTopBinding

class TopViewHolder(
    val mBinding: StudyCenterItemStudyDetailsTopBinding,
    val mOnTopClickListener: StudyDetailsTopAdapter.OnTopClickListener?
) :
    RecyclerView.ViewHolder(mBinding.root) {

    init {
        // All four icons share doClick, so the action follows the tagged bean's name, not which
        // slot was tapped.
        mBinding.scTvIcon1.setOnClickListener(View.OnClickListener { v: View -> doClick(v) })
        mBinding.scTvIcon2.setOnClickListener { v: View -> doClick(v) }
        mBinding.scTvIcon3.setOnClickListener { v: View -> doClick(v) }
        mBinding.scTvIcon4.setOnClickListener { v: View -> doClick(v) }
    }

    private fun doClick(v: View?) {
        val data = v?.tag
        if (data is SCCourseCenterTopModel.CenterTopBean) {
            // A name that matches no branch, or a null listener, results in no call. Only the
            // study-report branch passes the bean to the listener.
            when (data.name) {
                "题库" -> mOnTopClickListener?.onQuestionBank()
                "作业" -> mOnTopClickListener?.onOperationClick()
                "学习报告" -> mOnTopClickListener?.onStudyReportClick(data)
                "电子书" -> mOnTopClickListener?.onEBookClick()
                "批量下载" -> mOnTopClickListener?.onDownloadReportClick()
                "课程推荐" -> mOnTopClickListener?.onRecommendClick()
                "课程答疑" -> mOnTopClickListener?.onGoodsServiceClick()
                "课程说明" -> mOnTopClickListener?.onStudyInfo()
                "题集" -> mOnTopClickListener?.onGoodsMaterialClick()
                "课前准备" -> mOnTopClickListener?.onStudyPlan()
                "升级课程" -> mOnTopClickListener?.onUpGradeClick()
            }
        }
    }

    fun setData(courseCenterTopModel: SCCourseCenterTopModel?) {
        // Recycled holders keep earlier visibility, so every slot is hidden first. Without this,
        // slot 4 would stay visible when a new model has only two entries.
        resetViews(mBinding.v2PointView1, mBinding.scViewRed1, mBinding.scTvIcon1)
        resetViews(mBinding.v2PointView2, mBinding.scViewRed2, mBinding.scTvIcon2)
        resetViews(mBinding.v2PointView3, mBinding.scViewRed3, mBinding.scTvIcon3)
        resetViews(mBinding.v2PointView4, mBinding.scViewRed4, mBinding.scTvIcon4)
        // A null model or a null datas list leaves all four slots hidden. An entry at index 4 or
        // higher matches no branch.
        courseCenterTopModel?.datas
            ?.forEachIndexed { i: Int, t: SCCourseCenterTopModel.CenterTopBean ->
                when (i) {
                    0 -> bindData(t, mBinding.v2PointView1, mBinding.scViewRed1, mBinding.scTvIcon1)
                    1 -> bindData(t, mBinding.v2PointView2, mBinding.scViewRed2, mBinding.scTvIcon2)
                    2 -> bindData(t, mBinding.v2PointView3, mBinding.scViewRed3, mBinding.scTvIcon3)
                    3 -> bindData(t, mBinding.v2PointView4, mBinding.scViewRed4, mBinding.scTvIcon4)
                }
            }
    }

    private fun resetViews(v2PointView: TextView?, v2ViewRed: CanvasView?, tvIcon: DrawableTextView?) {
        // The !! operators throw a NullPointerException if a binding view is null.
        v2PointView!!.visibility = View.INVISIBLE
        v2ViewRed!!.visibility = View.INVISIBLE
        tvIcon!!.visibility = View.INVISIBLE
    }

    private fun bindData(
        centerTopBean: SCCourseCenterTopModel.CenterTopBean?,
        v2PointView: TextView?,
        scViewRed: CanvasView?,
        scTvIcon: TextView?
    ) {
        if (centerTopBean == null) return
        // The "课前准备" entry shows its reminder through the point text view, while every other entry
        // uses the red-dot CanvasView. Name and icon are set the same way in both branches.
        if ("课前准备" == centerTopBean.name) {
            setNameAndIcon(itemView.context, centerTopBean, scTvIcon)
            if (centerTopBean.isRemind) {
                v2PointView!!.visibility = View.VISIBLE
            }
        } else {
            setNameAndIcon(itemView.context, centerTopBean, scTvIcon)
            if (centerTopBean.isRemind) {
                scViewRed!!.visibility = View.VISIBLE
            }
        }
    }

    private fun setNameAndIcon(
        context: Context,
        centerTopBean: SCCourseCenterTopModel.CenterTopBean?,
        textView: TextView?
    ) {
        if (centerTopBean == null) return
        textView!!.visibility = View.VISIBLE
        textView.tag = centerTopBean
        textView.text = centerTopBean.name
        // The bean's resId drawable is placed above the label, with 6dp of padding between them.
        val top = context.resources.getDrawable(
            centerTopBean.resId
        )
        textView.setCompoundDrawablesWithIntrinsicBounds(
            null, top, null,
            null
        )
        textView.compoundDrawablePadding = DisplayUtils.dip2px(6f)
        val layoutParams = textView.layoutParams as ViewGroup.MarginLayoutParams
        // A "课前准备" entry with a reminder gets a zero right margin and every other entry gets 12dp.
        // Both cases are assigned, so a recycled view never keeps a stale margin.
        if ("课前准备" == centerTopBean.name && centerTopBean.isRemind) {
            layoutParams.rightMargin = 0
        } else {
            layoutParams.rightMargin = DisplayUtils.dip2px(context, 12f)
        }
        // Assigning the params back requests a new layout, which makes the margin change take
        // effect.
        textView.layoutParams = layoutParams
    }
}
