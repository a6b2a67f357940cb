/*
 * Binds second-level tree rows, marked by item type 1. SecondBinder looks up the arrow and title
 * once, and bindView swaps the arrow icon on the node's expanded state and shows String content as
 * the title.
 */
package com.zaltenex.newclass.cspro.fragment.autonomy.binder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.zaltenex.newclass.faq.ui.treelist.TreeNode
import com.zaltenex.newclass.faq.ui.treelist.TreeViewBinder
import com.lorlanex.android.studycenter.R

/**
 * 第二阶段
 */
class AutonomySecondBinder : TreeViewBinder<AutonomySecondBinder.SecondBinder>() {
    override fun getItemType(): Int {
        return 1
    }
    override fun provideViewHolder(itemView: View?): SecondBinder {
        return SecondBinder(itemView)
    }

    override fun bindView(holder: SecondBinder?, position: Int, node: TreeNode<*>?) {

        // A null node shows the unfold icon, the same as a collapsed one.
        holder?.leftArrow?.setImageResource(
                if (node?.isExpand == true) R.mipmap.cspro_ic_autonomy_second_put_away
                else R.mipmap.cspro_ic_autonomy_second_unfold)

        // Other content types leave the old title on a recycled row.
        if (node?.content is String) {
            holder?.title?.text = node.content as String
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.cspro_item_autonomy_second_tree
    }

    class SecondBinder(rootView: View?) : TreeViewBinder.ViewHolder(rootView) {

        var leftArrow: ImageView? = rootView?.findViewById(R.id.iv_second_left_arrow)
        var title: TextView? = rootView?.findViewById(R.id.tv_second_title)
    }
}
