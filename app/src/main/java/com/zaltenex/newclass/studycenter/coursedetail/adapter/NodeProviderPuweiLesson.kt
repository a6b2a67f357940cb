/*
 * Binds goods-category rows (NodePuweiProduct) into the product item layout as leaves that never
 * expand. The binding is cached in the item view's tag when the holder is created and read back in
 * convert. A bind shows the name, hides the progress text and arrow, and makes the row's click
 * hand the product bean to the listener.
 */
package com.zaltenex.newclass.studycenter.coursedetail.adapter

import android.view.View
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlanex.android.studycenter.R
import com.lorlanex.android.studycenter.databinding.StudyCenterNodeProductItemBinding

class NodeProviderPuweiLesson : NodeProviderBaseProduct() {

    override val itemViewType: Int
        get() = ITEM_VIEW_TYPE

    override val layoutId: Int
        get() = R.layout.study_center_node_product_item

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        viewHolder.apply {
            val binding = StudyCenterNodeProductItemBinding.bind(itemView)
            itemView.setTag(R.id.binding_id, binding)
        }
    }

    override fun convert(baseViewHolder: BaseViewHolder, item: BaseNode) {
        val node = item as NodePuweiProduct
        val itemBinding = baseViewHolder.itemView.getTag(R.id.binding_id) as StudyCenterNodeProductItemBinding
        itemBinding.apply {
            val bean = node.productBean
            bean?.also {
                progressView.visibility = View.GONE
                nameView.text = bean.name
                setCourseType(baseViewHolder.itemView.context, progressView, iconTv, bean.studyType)
            }
            // The arrow is hidden outside the bean check, so a recycled row never shows it, even
            // when bean is null.
            iconArrow.visibility = View.GONE
            rootView.setOnClickListener {
                // The bean is read at click time, and a null bean makes the click do nothing.
                node.productBean?.let {
                    mIOnItemClickListener?.onItemGoodsCategoryClick(it)
                }
            }
        }
    }

    companion object {
        const val ITEM_VIEW_TYPE = 7
    }
}
