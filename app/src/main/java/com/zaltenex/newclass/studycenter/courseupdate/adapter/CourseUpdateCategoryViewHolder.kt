/*
 * Holds one category header row and writes the model's categoryNameStr into it; a null model
 * leaves the text unchanged, so a recycled row keeps the last bound name.
 */
package com.zaltenex.newclass.studycenter.courseupdate.adapter

import androidx.recyclerview.widget.RecyclerView
import com.zaltenex.newclass.studycenter.courseupdate.model.CourseUpdateCategoryModel
import com.lorlanex.android.studycenter.databinding.StudyCenterItemCourseUpdateCategoryBinding

class CourseUpdateCategoryViewHolder(mBinding: StudyCenterItemCourseUpdateCategoryBinding)
    : RecyclerView.ViewHolder(mBinding.root) {

    val mBinding = mBinding

    fun bindData(bean: CourseUpdateCategoryModel?, position: Int){
        bean?.let {
            mBinding.scTvUpdateCategoryName.text = it.categoryNameStr
        }
    }

}
