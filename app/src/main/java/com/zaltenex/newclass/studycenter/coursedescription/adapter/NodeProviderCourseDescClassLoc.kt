/*
 * Renders a NodeCourseDescClassLoc row. The view binding is created once per view holder and
 * stored in the item view's tag, and convert reads it back to fill seven text fields from the
 * node's StageExplainBean. Missing or blank values show a dash, and two numeric fields get a unit
 * suffix. A click toggles the node through the owning adapter and tags the change with
 * EXPAND_COLLAPSE_PAYLOAD.
 */
package com.zaltenex.newclass.studycenter.coursedescription.adapter

import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.core.view.ViewCompat
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlanex.android.studycenter.R
import com.lorlanex.android.studycenter.databinding.StudyCenterNodeProviderCourseDescClassLocBinding
import com.lorlanex.android.studycenter.databinding.StudyCenterNodeProviderCourseDescFirstBinding

class NodeProviderCourseDescClassLoc : BaseNodeProvider() {

    companion object {
        const val EXPAND_COLLAPSE_PAYLOAD = 112
        /**
         * Must equal the value CourseDescAdapter.getItemType returns for NodeCourseDescClassLoc,
         * which is 3, or rows of that class are not routed here.
         */
        const val ITEM_VIEW_TYPE = 3
    }

    override val itemViewType: Int get() {
        return ITEM_VIEW_TYPE
    }

    override val layoutId: Int get() {
        return R.layout.study_center_node_provider_course_desc_class_loc
    }

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        // The binding is stored under R.id.binding_id, and convert casts that tag back, so this
        // must have run for the holder before convert binds it.
        StudyCenterNodeProviderCourseDescClassLocBinding.bind(viewHolder.itemView).also {
            viewHolder.itemView.setTag(R.id.binding_id, it)
        }
    }

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        // Throws ClassCastException if any other node class is routed to view type 3.
        val entity = item as NodeCourseDescClassLoc
        (helper.itemView.getTag(R.id.binding_id) as StudyCenterNodeProviderCourseDescClassLocBinding).apply {
            scTvClassLocation.text = checkTxt(entity.stageExplainBean.description)
            scTvCourseForm.text = checkTxt(entity.stageExplainBean.courseForm)
            scTvStudyTarget.text = checkTxt(entity.stageExplainBean.studyPurpose)
            scTvTeacher.text = checkTxt(entity.stageExplainBean.teacherNames)
            // Numbers become strings only when non-null, so null still shows "-". For example,
            // lessonNum 12 shows "12讲".
            scTvEstimateLessonNum.text = checkTxt(entity.stageExplainBean.lessonNum?.toString(), "讲")
            scTvSingleSubjectHours.text =
                checkTxt(entity.stageExplainBean.singleCategoryTime?.toString(), "h")
            scTvEstimateUpdateCycle.text = checkTxt(entity.stageExplainBean.predictUpdateMonth)
        }
    }

    private fun checkTxt(str: String?, unit: String = ""): String {
        // Blank means empty or whitespace only, so " " shows "-" and the unit is appended only to
        // real values.
        return if (!str.isNullOrBlank()) {
            "$str$unit"
        } else {
            "-"
        }
    }

    override fun convert(helper: BaseViewHolder, item: BaseNode, payloads: List<Any>) {
        // 增量刷新
        for (payload in payloads) {
            if (payload is Int && payload == EXPAND_COLLAPSE_PAYLOAD) {
            }
        }
    }

    /**
     * 设置箭头旋转动画
     * @param holder
     * @param data
     * @param isAnimate 差异化展开与收起
     */
    private fun setArrowSpin(holder: BaseViewHolder, data: BaseNode?, isAnimate: Boolean) {
        val entity = data as NodeCourseDescStageLoc
        (holder.itemView.getTag(R.id.binding_id) as StudyCenterNodeProviderCourseDescFirstBinding).apply {
            val view = scIvExpandIcon
            if (entity.isExpanded) {
                if (isAnimate) {
                    ViewCompat.animate(view).setDuration(200)
                        .setInterpolator(DecelerateInterpolator()).rotation(0f).start()
                } else {
                    view.rotation = 0f
                }
            } else {
                if (isAnimate) {
                    ViewCompat.animate(view).setDuration(200)
                        .setInterpolator(DecelerateInterpolator())
                        .rotation(180f).start()

                } else {
                    view.rotation = 180f
                }
            }
        }
    }

    override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        // The non-null assertion throws if the provider has no adapter attached. The payload goes
        // along with the expand or collapse of the clicked position.
        getAdapter()!!.expandOrCollapse(position, true, true, EXPAND_COLLAPSE_PAYLOAD)
    }
}
