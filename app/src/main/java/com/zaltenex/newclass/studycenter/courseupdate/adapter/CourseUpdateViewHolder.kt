/*
 * Binds one content row: the product name, the lesson update count, and a color and weight for the
 * count that depend on status.
 */
package com.zaltenex.newclass.studycenter.courseupdate.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.zaltenex.newclass.studycenter.courseupdate.model.CourseUpdateContentModel
import com.zaltenex.newclass.studycenter.studyplan.bean.SCCategoryGroupBean
import com.lorlanex.android.studycenter.R
import com.lorlanex.android.studycenter.databinding.StudyCenterItemCourseUpdateCententBinding
import java.text.SimpleDateFormat

class CourseUpdateViewHolder(val mContext: Context, val mBinding: StudyCenterItemCourseUpdateCententBinding)
    : RecyclerView.ViewHolder(mBinding.root) {

    private var mBean: SCCategoryGroupBean? = null
    private var mPos: Int = 0
    private val mYearSimpleDateFormat = SimpleDateFormat("yyyy-MM-dd")

    fun bindData(bean: CourseUpdateContentModel?, position: Int){
        bean?.let {
            // Both the content model and its inner bean must be non-null; otherwise nothing is set
            // and a recycled row keeps its old values.
            it.bean?.let { bean ->
                mBinding.scTvUpdateName.text = bean.productName
                // With updateLessonCount 3 the label reads "更新 3 讲".
                mBinding.scTvUpdateCount.text = "更新 ${bean.updateLessonCount} 讲"
                // Status 1 gets sc_commom_color1 and fake bold. Any other status, such as 0,
                // resets the count to sc_gray_color1 and normal weight, which is needed because
                // recycled views keep their paint settings.
                if (bean.status == 1){
                    mBinding.scTvUpdateCount.setTextColor(mContext.resources.getColor(R.color.sc_commom_color1))
                    mBinding.scTvUpdateCount.paint.isFakeBoldText = true

                }else{
                    mBinding.scTvUpdateCount.setTextColor(mContext.resources.getColor(R.color.sc_gray_color1))
                    mBinding.scTvUpdateCount.paint.isFakeBoldText = false
                }
            }
        }
    }

}
