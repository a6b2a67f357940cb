/*
 * Binds one study plan row in a list. The row shows the plan name and description and a
 * recommended label. It is drawn as selected when its id matches the id held by the shared
 * ChooseFitStudyPlanModel instance. Tapping the select icon on an unselected row reports the id,
 * name and position through the choose callback. Tapping the name or details asks the host
 * callback first, and opens StudyPlanDialog only when the callback returns false.
 */
package com.zaltenex.newclass.studycenter.studyplan.adapter.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.zaltenex.newclass.studycenter.studyplan.bean.ChooseFitStudyPlanModel
import com.zaltenex.newclass.studycenter.studyplan.bean.StudyPlanExplainWrapBean
import com.zaltenex.newclass.studycenter.studyplan.widgets.StudyPlanDialog
import com.zaltenex.newclass.utils.StudyCenterPreUtils
import com.lorlanex.android.platform.model.Visitable
import com.lorlanex.android.studycenter.R
import com.lorlanex.android.studycenter.databinding.StudyCenterItemStudyPlanBinding

/**
 * mChooseListener receives the id, name and adapter position of the plan the user picks. A true
 * result from mIsNeedWechatDialogListener stops this holder from opening its own dialog.
 */
class StudyPlanViewHolder(
    val mBinding: StudyCenterItemStudyPlanBinding,
    private val mChooseListener: (id: Long, name: String?, position:Int) -> Unit,
    val mIsNeedWechatDialogListener: () -> Boolean
) : RecyclerView.ViewHolder(mBinding.root) {

    fun bindData(bean: Visitable?, position: Int) {
        // A null item leaves the views as they were, and any other Visitable type falls to the
        // empty else branch.
        bean ?: return
        when (bean) {
            is StudyPlanExplainWrapBean -> {
                /**
                 * 添加配置此选中
                 */
                mBinding.scTvStudyPlanName.text = bean.name
                mBinding.scTvStudyPlanDesc.text = bean.description
                // The selected id is read once per bind. The click listener compares against the
                // id as it was at bind time, so the row shows a new selection only after it is
                // bound again.
                val studyPlanIdSelected =
                    ChooseFitStudyPlanModel.getInstance().getStudyPlanIdValue()
                //判断是否推荐学习计划
                if ((bean.defaultFlag ?: 0) == 1) {
                    mBinding.scTvLabel.visibility = View.VISIBLE
                } else {
                    mBinding.scTvLabel.visibility = View.GONE
                }

                mBinding.scIvStudyPlanSelect.setOnClickListener {
                    // Tapping a plan that is already selected does nothing. For example, a
                    // selected id of 5 and a bean.id of 5 skips the callback.
                    if (studyPlanIdSelected == null || studyPlanIdSelected != bean.id) {
                        //如果点中图标及选中当前学习计划
                        mChooseListener.invoke(bean.id, bean.name,position)
                    }
                }

                // The same condition as the click check picks the icon and the name colour, so the
                // two always agree.
                mBinding.scIvStudyPlanSelect.setImageResource(
                    if (studyPlanIdSelected == null || studyPlanIdSelected != bean.id) {
                        R.drawable.study_center_ic_plan_unselected
                    } else {
                        R.drawable.study_center_ic_plan_selected
                    }
                )
                mBinding.scTvStudyPlanName.setTextColor(
                    itemView.context.resources.getColor(
                        if (studyPlanIdSelected == null || studyPlanIdSelected != bean.id) {
                            R.color.sc_black_color1
                        } else {
                            R.color.sc_commom_color1
                        }
                    )
                )

                mBinding.scTvStudyPlanName.setOnClickListener {
                    showStudyPlanDialog(bean)
                }

                mBinding.scTvDetails.setOnClickListener {
                    showStudyPlanDialog(bean)
                }

            }

            else -> {
                //nothing to do
            }
        }
    }

    /**
     * Before opening the dialog, it records the first_open_study_plan_desc flag through
     * StudyCenterPreUtils.
     */
    private fun showStudyPlanDialog(bean: StudyPlanExplainWrapBean) {
        val ret = mIsNeedWechatDialogListener.invoke()
        if (!ret) {
            //如果不是弹出公用微信弹窗，自己弹窗
            StudyCenterPreUtils.beenDone(
                itemView.context,
                "first_open_study_plan_desc"
            )
            StudyPlanDialog(itemView.context, bean).show()
        }
    }

}
