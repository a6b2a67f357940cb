/*
 * Holds one date header row for CourseUpdateAdapter and writes the model's dateStr into its text
 * view. A null model skips the write, so a recycled row keeps showing the previous date.
 */
package com.zaltenex.newclass.studycenter.courseupdate.adapter

import androidx.recyclerview.widget.RecyclerView
import com.zaltenex.newclass.studycenter.courseupdate.model.CourseUpdateDateModel
import com.zaltenex.newclass.studycenter.studyplan.bean.SCCategoryGroupBean
import com.lorlanex.android.studycenter.databinding.StudyCenterItemCourseUpdateDateBinding

class CourseUpdateDateViewHolder(mBinding: StudyCenterItemCourseUpdateDateBinding): RecyclerView.ViewHolder(mBinding.root) {

    private var mBean: SCCategoryGroupBean? = null
    private var mPos: Int = 0
    val mBinding = mBinding

    fun bindData(bean: CourseUpdateDateModel?, position: Int){
        bean?.let {
            mBinding.scTvUpdateDateStr.text = it.dateStr
        }
    }
}
