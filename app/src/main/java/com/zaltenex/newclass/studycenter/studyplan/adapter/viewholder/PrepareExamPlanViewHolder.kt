/*
 * Shows one selectable category of the exam class picker. bindData stores the bean and position
 * and draws the name, an optional group label and the selected state; a click flips the bean's
 * selected flag and passes the bean and position to the adapter's callback.
 */
package com.zaltenex.newclass.studycenter.studyplan.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zaltenex.newclass.studycenter.studyplan.bean.SCCategoryGroupBean
import com.lorlanex.android.studycenter.R
import com.lorlanex.android.studycenter.databinding.StudyCenterItemSubjectBinding

/**
 * @Description 考试管选择班级列表项布局
 */
class PrepareExamPlanViewHolder(val mBinding: StudyCenterItemSubjectBinding, val mChooseListener: ((bean: SCCategoryGroupBean, pos: Int) -> Unit) ) : RecyclerView.ViewHolder(mBinding.root) {
    private var mBean: SCCategoryGroupBean? = null
    private var mPos: Int = 0

    init {
        // Registered once in init; it reads mBean and mPos at click time, so a reused holder acts
        // on its latest bound item and ignores clicks while mBean is null.
        mBinding.scCcCategory.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                mBean?.apply {
                    // The flip changes the bean in place but redraws nothing here; the icon and
                    // colour change only when bindData runs again for this row.
                    selected = !selected
                    mChooseListener.invoke(this, mPos)
                }
            }
        })
    }

    fun bindData(bean: SCCategoryGroupBean?, position: Int) {
        mBean = bean
        mPos = position

        mBinding.scTvSubjectName.text = bean?.categoryName ?: ""

        // A null bean or an empty group name hides the label entirely.
        if (bean?.groupName.isNullOrEmpty()) {
            mBinding.scTvSubjectGroup.visibility = View.GONE
        } else {
            mBinding.scTvSubjectGroup.visibility = View.VISIBLE
            mBinding.scTvSubjectGroup.text = bean?.groupName ?: ""
        }
        mBinding.scIvSelect.setImageResource(if (bean?.selected == true) R.drawable.study_center_ic_selected_blue else R.drawable.study_center_ic_plan_unselected)
        mBinding.scTvSubjectName.setTextColor(itemView.context.resources.getColor(
            if (bean?.selected == true) R.color.sc_commom_color1 else R.color.sc_black_color1
        ))
    }
}
