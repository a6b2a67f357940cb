/*
 * Renders the first-level rows of a collapsible course-description list built on the
 * BaseNodeProvider adapter library, and handles taps on them. A view binding is created once per
 * view holder and stored in the item view's tag, and both convert overloads and setArrowSpin read
 * it back from there. A full bind sets the group name and snaps the arrow to its angle. A click
 * toggles expansion with EXPAND_COLLAPSE_PAYLOAD, which brings the row back through the payload
 * bind to animate the arrow.
 */
package com.zaltenex.newclass.studycenter.coursedescription.adapter

import android.view.View
import android.view.animation.DecelerateInterpolator

import androidx.core.view.ViewCompat

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlanex.android.studycenter.R
import com.lorlanex.android.studycenter.databinding.StudyCenterNodeProviderCourseDescFirstBinding

/**
 * mIOnItemClickListener is called only from onClick, for an expandable node that has no children
 * and is not expanded.
 */
class NodeProviderCourseDescFirst(val mIOnItemClickListener: (node: BaseNode, position: Int) -> Unit) : BaseNodeProvider() {

    companion object {
        const val ITEM_VIEW_TYPE = 1
        /**
         * Equals NodeProviderCourseDescSecond.ITEM_VIEW_TYPE, the view type of the second-level
         * rows.
         */
        const val ITEM_SECOND_VIEW_TYPE = 2
        /**
         * Passed to expandOrCollapse so the changed row comes back through the payload overload of
         * convert; the second-level provider uses 111, so each provider reacts only to its own
         * toggles.
         */
        const val EXPAND_COLLAPSE_PAYLOAD = 110
    }

    override val itemViewType: Int get() {
        return ITEM_VIEW_TYPE
    }

    override val layoutId: Int get() {
        return R.layout.study_center_node_provider_course_desc_first
    }

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        // Must run before any convert call, since every bind path casts this tag back to the
        // binding.
        viewHolder.itemView.setTag(R.id.binding_id, StudyCenterNodeProviderCourseDescFirstBinding.bind(viewHolder.itemView))
    }

    override fun convert(baseViewHolder: BaseViewHolder, item: BaseNode) {
        // Throws ClassCastException if any other node type is routed to this view type.
        val entity = item as NodeCourseDescFirst
        val binding = baseViewHolder.itemView.getTag(R.id.binding_id) as StudyCenterNodeProviderCourseDescFirstBinding
        // A null groupInfo or name leaves the text empty.
        binding.scCourseDescNodeFirstName.text = entity.groupInfo?.name
        // No animation on a full bind, so recycled rows show the correct angle at once.
        setArrowSpin(baseViewHolder, item, false)
    }

    override fun convert(helper: BaseViewHolder, item: BaseNode, payloads: List<Any>) {
        // Only the matching payload acts; any other payload leaves the row untouched.
        for (payload in payloads) {
            if (payload is Int && payload == EXPAND_COLLAPSE_PAYLOAD) {
                setArrowSpin(helper, item, true)
            }
        }
    }

    /**
     * Expanded rows put the arrow at 0 degrees and collapsed rows at 180. With isAnimate the
     * change runs over 200 ms with deceleration; otherwise it is set directly. For example,
     * collapsing an expanded row makes isExpanded false, and the arrow sweeps from 0 to 180.
     */
    private fun setArrowSpin(helper: BaseViewHolder, data: BaseNode, isAnimate: Boolean) {
        val entity = data as NodeCourseDescFirst
        val binding = helper.itemView.getTag(R.id.binding_id) as StudyCenterNodeProviderCourseDescFirstBinding
        binding.scIvExpandIcon.also {
            if (entity.isExpanded) {
                if (isAnimate) {
                    ViewCompat.animate(it).setDuration(200)
                            .setInterpolator(DecelerateInterpolator()).rotation(0f)
                            .start()
                } else {
                    it.rotation = 0f
                }
            } else {
                if (isAnimate) {
                    ViewCompat.animate(it).setDuration(200)
                            .setInterpolator(DecelerateInterpolator()).rotation(180f)
                            .start()
                } else {
                    it.rotation = 180f
                }
            }
        }
    }

    /**
     * A node with children only toggles. A node without children first notifies the listener if it
     * is collapsed, and then, like any other node, still reaches the final expandOrCollapse.
     */
    override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        if (data is BaseExpandNode) {
            if (data.childNode != null && data.childNode!!.isNotEmpty()) {
                //One-level node expansion or closure
                getAdapter()!!.expandOrCollapse(position, true, true, EXPAND_COLLAPSE_PAYLOAD)
                return
            }
            if (!data.isExpanded) {//No children, notify the listener
                mIOnItemClickListener(data, position)
            }
        }
        getAdapter()!!.expandOrCollapse(position, true, true, EXPAND_COLLAPSE_PAYLOAD)
    }
}
