/*
 * Drives the study-plan list, whose Visitable items each report a row type through type(). Type 1
 * becomes a header row, type 2 a footer row built with the adapter's context, and any other value
 * a plan row that gets both constructor callbacks: the choose callback and the check for whether a
 * wechat dialog is needed. Binding passes the item to plan and footer rows and skips the header.
 */
package com.zaltenex.newclass.studycenter.studyplan.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zaltenex.newclass.studycenter.studyplan.adapter.viewholder.StudyPlanBottomViewHolder
import com.zaltenex.newclass.studycenter.studyplan.adapter.viewholder.StudyPlanTopViewHolder
import com.zaltenex.newclass.studycenter.studyplan.adapter.viewholder.StudyPlanViewHolder
import com.lorlanex.android.platform.model.Visitable
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter
import com.lorlanex.android.studycenter.databinding.StudyCenterItemStudyPlanBinding
import com.lorlanex.android.studycenter.databinding.StudyCenterItemStudyPlanBottomBinding
import com.lorlanex.android.studycenter.databinding.StudyCenterItemStudyPlanTopBinding

class StudyPlanAdapter(var mActivity: Context?, val mChooseListener: (id: Long, categoryName: String?, pos: Int) -> Unit, val mIsNeedWechatDialogListener: () -> Boolean) : AbstractBaseRecycleViewAdapter<Visitable>(mActivity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // These branches must match the codes returned by getItemViewType; an unknown code
        // silently becomes a plan row.
        when (viewType) {
            1 -> {
                return StudyPlanTopViewHolder(StudyCenterItemStudyPlanTopBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false))
            }
            2 -> {
                // The footer gets mActivity rather than parent.context, because it needs an
                // Activity window to anchor its popup dialog.
                return StudyPlanBottomViewHolder(mActivity, StudyCenterItemStudyPlanBottomBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false))
            }
            else -> {
                return StudyPlanViewHolder(
                    StudyCenterItemStudyPlanBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                    mChooseListener,
                    mIsNeedWechatDialogListener
                )
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The !! means a null item at this position throws instead of falling back to a default
        // type.
        return getItem(position)!!.type()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is StudyPlanViewHolder) {
            holder.bindData(getItem(position), position)
        } else if(holder is StudyPlanBottomViewHolder){
            // Footer rows take no position, unlike plan rows.
            holder.bindData(getItem(position))
        }
    }
}
