/*
 * Renders the second-level rows of the course-description list, each showing a product name and an
 * expand arrow, and handles taps on them. It mirrors the first-level provider. A binding is cached
 * in the item view tag when the holder is created, a full bind snaps the arrow, and a click
 * toggles expansion with this provider's own EXPAND_COLLAPSE_PAYLOAD so that the payload bind
 * animates the arrow. Unlike the first level, productTypeBean.isHasExplain decides both whether
 * the arrow shows and whether a tap does anything.
 */
package com.zaltenex.newclass.studycenter.coursedescription.adapter

import android.view.View
import android.view.animation.DecelerateInterpolator

import androidx.core.view.ViewCompat

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlanex.android.studycenter.R
import com.lorlanex.android.studycenter.databinding.StudyCenterNodeProviderCourseDescSecondBinding

class NodeProviderCourseDescSecond(val mIOnItemClickListener: (node: BaseNode, position: Int) -> Unit) : BaseNodeProvider() {

    companion object {
        /**
         * Matches NodeProviderCourseDescFirst.ITEM_SECOND_VIEW_TYPE.
         */
        const val ITEM_VIEW_TYPE = 2
        /**
         * Differs from the first-level value 110, so payload binds here react only to toggles
         * started by this provider.
         */
        const val EXPAND_COLLAPSE_PAYLOAD = 111
    }

    override val itemViewType: Int get() {
        return ITEM_VIEW_TYPE
    }

    override val layoutId: Int get() {
        return R.layout.study_center_node_provider_course_desc_second
    }

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        // Every later bind casts this tag back to the binding, so this must run first.
        viewHolder.itemView.setTag(R.id.binding_id, StudyCenterNodeProviderCourseDescSecondBinding.bind(viewHolder.itemView))
    }

    override fun convert(baseViewHolder: BaseViewHolder, item: BaseNode) {
        // Other node types are skipped silently, and the recycled view keeps its previous content.
        if (item is NodeCourseDescSecond) {
            val entity = item
            val binding = baseViewHolder.itemView.getTag(R.id.binding_id) as StudyCenterNodeProviderCourseDescSecondBinding
            // A null product leaves the name empty.
            binding.scCourseDescNodeSecondName.text = entity.productTypeBean.product?.name
            // The arrow is made visible and oriented only for products with an explanation, and hidden otherwise.
            if (entity.productTypeBean.isHasExplain) {
                binding.scIvExpandIcon.visibility = View.VISIBLE
                setArrowSpin(baseViewHolder, item, false)
            } else {
                // GONE also removes the arrow's space from the layout.
                binding.scIvExpandIcon.visibility = View.GONE
            }
        }
    }

    override fun convert(helper: BaseViewHolder, item: BaseNode, payloads: List<Any>) {
        // This is reached after onClick's expandOrCollapse, and it turns the arrow from its
        // current angle to the one the new isExpanded state calls for.
        for (payload in payloads) {
            if (payload is Int && payload == EXPAND_COLLAPSE_PAYLOAD) {
                setArrowSpin(helper, item, true)
            }
        }
    }

    /**
     * Expanded means 0 degrees and collapsed means 180, animated over 200 ms with deceleration
     * when isAnimate is true. The cast relies on callers passing only NodeCourseDescSecond, which
     * convert checks first.
     */
    private fun setArrowSpin(helper: BaseViewHolder, data: BaseNode, isAnimate: Boolean) {
        val entity = data as NodeCourseDescSecond
        val binding = helper.itemView.getTag(R.id.binding_id) as StudyCenterNodeProviderCourseDescSecondBinding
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
     * Rows without an explanation ignore taps entirely, which matches their hidden arrow. With
     * children, a tap only toggles. Without children, a collapsed row first notifies the listener
     * and then toggles, while an expanded row only toggles. Nodes of any other type are ignored.
     */
    override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        if (data is NodeCourseDescSecond) {
            if (!data.productTypeBean.isHasExplain) return
            if (data.childNode != null && data.childNode!!.isNotEmpty()) {
                //Node expansion or closure
                getAdapter()!!.expandOrCollapse(position, true, true, EXPAND_COLLAPSE_PAYLOAD)
                return
            }
            if (!data.isExpanded) {//No children, notify the listener
                mIOnItemClickListener(data, position)
            }
            getAdapter()!!.expandOrCollapse(position, true, true, EXPAND_COLLAPSE_PAYLOAD)
        }
    }
}
