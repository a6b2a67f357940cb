/*
 * Holds the binding for the top row of a study plan list. Its bind method accepts a wrap bean and
 * a position but changes no views.
 */
package com.zaltenex.newclass.studycenter.studyplan.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView

import com.zaltenex.newclass.studycenter.studyplan.bean.StudyPlanExplainWrapBean
import com.lorlanex.android.studycenter.databinding.StudyCenterItemStudyPlanTopBinding

class StudyPlanTopViewHolder(val mBinding: StudyCenterItemStudyPlanTopBinding) :
    RecyclerView.ViewHolder(mBinding.root) {

    fun bindData(bean: StudyPlanExplainWrapBean?, position: Int) {}
}
