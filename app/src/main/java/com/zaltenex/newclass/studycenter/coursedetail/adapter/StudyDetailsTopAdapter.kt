/*
 * Shows the header rows of the study details screen. Each SCCourseCenterTopModel is bound into a
 * TopViewHolder built from one layout binding, and taps on the header buttons go to a single
 * OnTopClickListener.
 */
package com.zaltenex.newclass.studycenter.coursedetail.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.edu24.data.server.sc.entity.SCCourseCenterTopModel
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter
import com.lorlanex.android.studycenter.databinding.StudyCenterItemStudyDetailsTopBinding

class StudyDetailsTopAdapter(val mContext: Context) : AbstractBaseRecycleViewAdapter<SCCourseCenterTopModel>(mContext) {

    /**
     * 顶部按钮的点击监听
     */
    var mOnTopClickListener: OnTopClickListener? = null

    fun initItemLayoutInflater(parent: ViewGroup, resourse: Int): View {
        val itemView = LayoutInflater.from(parent.context).inflate(resourse, parent, false)
        return itemView
    }

    /**
     * The listener is read when the holder is built, so holders made before setOnTopClickListener
     * get the earlier value, which may be null.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = StudyCenterItemStudyDetailsTopBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TopViewHolder(binding, mOnTopClickListener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TopViewHolder) {
            val topBean = datas[position]
            holder.setData(topBean)
        }
    }

    /**
     * Redraws the whole list once, at the first model whose first inner entry is non-null. For
     * example, models [A with no entries, B with two] skip A and refresh at B; if no model
     * qualifies, nothing happens.
     */
    fun showAddTeacherRemind() {
        datas.forEach {
            it.datas.firstOrNull() ?: return@forEach
            notifyDataSetChanged()
            return
        }
    }

    fun setOnTopClickListener(onTopClickListener: OnTopClickListener) {
        mOnTopClickListener = onTopClickListener
    }

    /**
     * Only onStudyReportClick carries data, which is the tapped top bean.
     */
    interface OnTopClickListener {
        fun onStudyReportClick(topBean: SCCourseCenterTopModel.CenterTopBean?)
        fun onGoodsServiceClick()
        fun onGoodsMaterialClick()
        fun onUpGradeClick()
        fun onRecommendClick()
        fun onDownloadReportClick()
        fun onOperationClick()
        fun onQuestionBank()
        fun onStudyInfo()
        fun onStudyPlan()
        fun onEBookClick()
    }
}
