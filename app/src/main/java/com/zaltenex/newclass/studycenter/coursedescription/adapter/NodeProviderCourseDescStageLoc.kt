/*
 * Shows one stage node of a course description as a collapsible row in a node-based RecyclerView
 * adapter. It fills the location text, estimated hours, lesson count and included-course remarks
 * from the node's stageExplainBean. The view binding is created once per view holder and kept in
 * the item view's tag, and each convert call reads it back from there, so onViewHolderCreated must
 * run first. Tapping the row asks the owning adapter to expand or collapse the node, tagging the
 * refresh with EXPAND_COLLAPSE_PAYLOAD. Missing or blank values are shown as a dash through
 * checkTxt.
 */
package com.zaltenex.newclass.studycenter.coursedescription.adapter

import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView

import androidx.core.view.ViewCompat

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlanex.android.studycenter.R
import com.lorlanex.android.studycenter.databinding.StudyCenterNodeProviderCourseDescFirstBinding
import com.lorlanex.android.studycenter.databinding.StudyCenterNodeProviderCourseDescStageLocBinding

class NodeProviderCourseDescStageLoc : BaseNodeProvider() {

    /**
     * Keys this provider within its adapter, so it must differ from the type of every other
     * provider added to the same adapter.
     */
    override val itemViewType: Int get() = ITEM_VIEW_TYPE

    override val layoutId: Int get() = R.layout.study_center_node_provider_course_desc_stage_loc

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        // Binding once per view holder and caching it under R.id.binding_id lets convert cast the
        // tag instead of calling bind on every rebind; if the tag were missing, the cast in
        // convert would throw.
        val binding = StudyCenterNodeProviderCourseDescStageLocBinding.bind(viewHolder.itemView)
        viewHolder.itemView.setTag(R.id.binding_id, binding)
    }

    override fun convert(baseViewHolder: BaseViewHolder, item: BaseNode) {
        // Only NodeCourseDescStageLoc nodes may reach this provider; any other node type throws a
        // ClassCastException here.
        val nodeCourseDescStageLoc = item as NodeCourseDescStageLoc
        val binding = baseViewHolder.itemView.getTag(R.id.binding_id) as StudyCenterNodeProviderCourseDescStageLocBinding
        binding.scTvClassLocation.text = checkTxt(nodeCourseDescStageLoc.stageExplainBean.description)
        // lessonHourTotal may be null, and ?.toString() passes the null on, so checkTxt gives "-"
        // rather than "nullh"; a value of 12 becomes "12h".
        binding.scTvEstimateTotalClassHours.text = checkTxt(nodeCourseDescStageLoc.stageExplainBean.lessonHourTotal?.toString(), "h")
        binding.scTvEstimateLessonNum.text = checkTxt(nodeCourseDescStageLoc.stageExplainBean.lessonNum?.toString(), "讲")
        // The topic remark must be handled before the master remark, because the branch below
        // reads the visibility of the topic view that is set here.
        if (nodeCourseDescStageLoc.stageExplainBean.topicProductRemark.isNullOrBlank()) {
            binding.scTvIncludeClassesSpecialCourse.visibility = View.GONE
        } else {
            binding.scTvIncludeClassesSpecialCourse.text = "专题课：${checkTxt(nodeCourseDescStageLoc.stageExplainBean.topicProductRemark)}"
            binding.scTvIncludeClassesSpecialCourse.visibility = View.VISIBLE
        }
        // If neither remark is present, the basic view shows "-" so the section is not empty; if
        // only the topic remark exists, the basic view is hidden.
        if (nodeCourseDescStageLoc.stageExplainBean.masterProductRemark.isNullOrBlank()) {
            if (binding.scTvIncludeClassesSpecialCourse.visibility == View.GONE) {
                binding.scTvIncludeClassesBasicCourse.visibility = View.VISIBLE
                binding.scTvIncludeClassesBasicCourse.text = "-"
            } else binding.scTvIncludeClassesBasicCourse.visibility = View.GONE
        } else {
            binding.scTvIncludeClassesBasicCourse.text = "主干课：${checkTxt(nodeCourseDescStageLoc.stageExplainBean.masterProductRemark)}"
            binding.scTvIncludeClassesBasicCourse.visibility = View.VISIBLE
        }
    }

    /**
     * Returns "-" for null, empty or whitespace-only input, otherwise the text with the unit
     * appended: ("3", "h") gives "3h", while (" ", "h") gives "-" with no unit.
     */
    private fun checkTxt(str: String?, unit: String = ""): String {
        return if (str.isNullOrBlank()) "-" else "$str$unit"
    }

    override fun convert(helper: BaseViewHolder, item: BaseNode, payloads: List<Any>) {
        for (payload in payloads) {
            if (payload is Int && payload == EXPAND_COLLAPSE_PAYLOAD) {
            }
        }
    }

    /**
     * Rotates the expand icon to 0 degrees when the node is expanded and to 180 when it is
     * collapsed, over 200 ms with deceleration when isAnimate is true, or at once otherwise.
     */
    private fun setArrowSpin(helper: BaseViewHolder, data: BaseNode, isAnimate: Boolean) {
        val entity = data as NodeCourseDescStageLoc
        val binding = helper.itemView.getTag(R.id.binding_id) as StudyCenterNodeProviderCourseDescFirstBinding
        val imageView: ImageView = binding.scIvExpandIcon
        imageView.let {
            if (entity.isExpanded) {
                if (isAnimate) {
                    ViewCompat.animate(imageView)
                        .setDuration(200)
                        .setInterpolator(DecelerateInterpolator())
                        .rotation(0f)
                        .start()
                } else {
                    imageView.rotation = 0f
                }
            } else {
                if (isAnimate) {
                    ViewCompat.animate(imageView)
                        .setDuration(200)
                        .setInterpolator(DecelerateInterpolator())
                        .rotation(180f)
                        .start()
                } else {
                    imageView.rotation = 180f
                }
            }
        }
    }

    override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        // The !! throws if the provider is not attached to an adapter; passing
        // EXPAND_COLLAPSE_PAYLOAD makes the refresh go through the payload overload of convert.
        getAdapter()!!.expandOrCollapse(position, true, true, EXPAND_COLLAPSE_PAYLOAD)
    }

    companion object {
        const val ITEM_VIEW_TYPE = 4
        const val EXPAND_COLLAPSE_PAYLOAD = 112
    }
}
