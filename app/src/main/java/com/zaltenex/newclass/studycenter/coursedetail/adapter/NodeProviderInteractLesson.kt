/*
 * Renders an interactive-training product row in a node-based RecyclerView adapter.
 * onViewHolderCreated binds the item layout once per holder and keeps the binding in the item
 * view's keyed tag. convert reads that binding back, fills the name and course-type icon from the
 * node's productBean, and sets a click that passes the productBean to mIOnItemClickListener.
 */
package com.zaltenex.newclass.studycenter.coursedetail.adapter

import android.view.View
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlanex.android.studycenter.R
import com.lorlanex.android.studycenter.databinding.StudyCenterNodeProductItemBinding

/**
 * @class info 互动实训专用
 */
class NodeProviderInteractLesson : NodeProviderBaseProduct() {

    override val itemViewType: Int get() {
        return ITEM_VIEW_TYPE
    }

    override val layoutId: Int get() {
        return R.layout.study_center_node_product_item
    }

    /**
     * 创建 ViewHolder 时会被调用
     *
     * @param viewHolder
     * @param viewType
     */
    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        val binding = StudyCenterNodeProductItemBinding.bind(viewHolder.itemView)
        // convert reads this keyed tag and casts it, so it must be set before any bind of this
        // view type.
        viewHolder.itemView.setTag(R.id.binding_id, binding)
    }

    override fun convert(baseViewHolder: BaseViewHolder, item: BaseNode) {

        // Any node routed to view type 6 must be a NodeInteractProduct, or this cast throws.
        val node = item as NodeInteractProduct

        val binding = baseViewHolder.itemView.getTag(R.id.binding_id) as StudyCenterNodeProductItemBinding

        val productBean = node.productBean

        // With a null productBean the name and icon are not reset, so a recycled view keeps what
        // the previous item showed.
        if (productBean != null) {
            binding.progressView.visibility = View.GONE
            binding.nameView.text = productBean.name
            setCourseType(baseViewHolder.itemView.context, binding.progressView, binding.iconTv, productBean.studyType)
        }
        binding.iconArrow.visibility = View.GONE
        binding.rootView.setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // productBean is read when the click happens, not when the row is bound; if it
                    // is null by then, the click does nothing.
                    node.productBean?.let {
                        mIOnItemClickListener?.onItemGoodsCategoryClick(it)
                    }
                }
            }
        )
    }

    companion object {
        const val ITEM_VIEW_TYPE = 6
    }
}
