/*
 * Holds the binding for the header hint row of the exam class picker; bindData only records the
 * bean and position in fields and changes nothing on screen.
 */
package com.zaltenex.newclass.studycenter.studyplan.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.zaltenex.newclass.studycenter.studyplan.bean.SCCategoryGroupBean
import com.lorlanex.android.studycenter.databinding.StudyCenterItemSubjectTopBinding

/**
 * @Description 考试管选择班级顶部提示布局
 */
class PrepareExamPlanTopViewHolder(val mBinding: StudyCenterItemSubjectTopBinding) : RecyclerView.ViewHolder(mBinding.root) {
    private var mBean: SCCategoryGroupBean? = null
    private var mPos: Int = 0

    fun bindData(bean: SCCategoryGroupBean?, position: Int) {
        mBean = bean
        mPos = position
    }
}
