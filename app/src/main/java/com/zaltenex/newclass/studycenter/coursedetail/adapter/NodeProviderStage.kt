/*
 * Renders the stage header rows of the course detail tree. A binding is created once per view
 * holder and kept in the item view's tag. Each later bind reuses it to show or hide the stage name
 * and to send taps on the name to the shared click listener.
 */
package com.zaltenex.newclass.studycenter.coursedetail.adapter

import android.view.View
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlanex.android.studycenter.R
import com.lorlanex.android.studycenter.databinding.StudyCenterNodeProductStageBinding

/**
 * 阶段
 */
class NodeProviderStage : NodeProviderBaseProduct() {
    /**
     * Must equal ITEM_VIEW_TYPE, because the adapter maps NodeStage to that constant and this
     * provider is registered under this value.
     */
    override val itemViewType: Int = 1
    override val layoutId: Int = R.layout.study_center_node_product_stage

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        val binding = StudyCenterNodeProductStageBinding.bind(viewHolder.itemView)
        viewHolder.itemView.setTag(R.id.binding_id, binding)
    }

    override fun convert(baseViewHolder: BaseViewHolder, item: BaseNode) {
        val node = item as NodeStage
        // Relies on onViewHolderCreated having stored the binding under this tag first; without it
        // the cast fails.
        val binding = baseViewHolder.itemView.getTag(R.id.binding_id) as StudyCenterNodeProductStageBinding
        if (node.stageName.isNullOrBlank()) {
            binding.nameView.visibility = View.GONE
        } else {
            binding.nameView.visibility = View.VISIBLE
        }
        binding.nameView.text = node.stageName
        binding.nameView.setOnClickListener {
            mIOnItemClickListener?.onStageNameOnClick(node.stageId, node.stageName)
        }
    }

    companion object {
        const val ITEM_VIEW_TYPE = 1

        const val EXPAND_COLLAPSE_PAYLOAD = 110
    }
}
