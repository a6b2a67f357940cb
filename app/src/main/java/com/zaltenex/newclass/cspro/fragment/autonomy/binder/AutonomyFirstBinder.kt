/*
 * Binds first-level tree rows, marked by item type 0. FirstBinder looks up its views once from the
 * inflated layout, and bindView sets the selection marker and arrow icon from the node's expanded
 * state and the title from the node's content.
 */
package com.zaltenex.newclass.cspro.fragment.autonomy.binder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.zaltenex.newclass.faq.ui.treelist.TreeNode
import com.zaltenex.newclass.faq.ui.treelist.TreeViewBinder
import com.lorlanex.android.studycenter.R

/**
 * 第一阶段
 */
class AutonomyFirstBinder : TreeViewBinder<AutonomyFirstBinder.FirstBinder>() {

    override fun getItemType(): Int {
        return 0
    }

    override fun provideViewHolder(itemView: View?): FirstBinder {
        return FirstBinder(itemView)
    }

    override fun bindView(holder: FirstBinder?, position: Int, node: TreeNode<*>?) {

        // A null node counts as collapsed; GONE also frees the marker's space in the row.
        holder?.leftSelect?.visibility = if (node?.isExpand == true) View.VISIBLE else View.GONE

        holder?.rightArrow?.setImageResource(
                if (node?.isExpand == true) R.mipmap.cspro_ic_autonomy_put_away
                else R.mipmap.cspro_ic_autonomy_unfold)

        // Content that is not a String leaves the title unchanged, so a recycled row keeps its
        // previous text.
        if (node?.content is String) {
            holder?.title?.text = node.content as String
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.cspro_item_autonomy_first_tree
    }

    class FirstBinder(rootView: View?) : TreeViewBinder.ViewHolder(rootView) {
        var leftSelect: View? = rootView?.findViewById(R.id.item_first_select)
        var title: TextView? = rootView?.findViewById(R.id.tv_first_title)
        var rightArrow: ImageView? = rootView?.findViewById(R.id.iv_first_right_arrow)
    }
}
