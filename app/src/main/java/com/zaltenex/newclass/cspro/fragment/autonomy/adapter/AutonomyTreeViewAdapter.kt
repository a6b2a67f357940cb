/*
 * Extends the shared tree adapter so that rows whose holder is AutonomyThirdBinder.ThirdBinder
 * carry the punch-card listener: the setter stores it, and each bind hands it to such a holder
 * before the base class binds the row.
 */
package com.zaltenex.newclass.cspro.fragment.autonomy.adapter

import androidx.recyclerview.widget.RecyclerView

import com.zaltenex.newclass.cspro.fragment.autonomy.binder.AutonomyThirdBinder
import com.zaltenex.newclass.cspro.fragment.autonomy.listener.IAutonomyTreeNodeListListener
import com.zaltenex.newclass.faq.ui.treelist.TreeNode
import com.zaltenex.newclass.faq.ui.treelist.TreeViewAdapter
import com.zaltenex.newclass.faq.ui.treelist.TreeViewBinder

/**
 * 三个层级节点的适配
 */
class AutonomyTreeViewAdapter(
        val nodes: List<TreeNode<*>>?, val viewBinders: List<TreeViewBinder<*>>?
) : TreeViewAdapter(nodes, viewBinders) {

    private var mIAutonomyTreeNodeListListener: IAutonomyTreeNodeListListener? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is AutonomyThirdBinder.ThirdBinder){
            // Reassigned on every bind, so a recycled holder picks up the current listener, even
            // when that listener is null.
            holder.autonomyTreeNodeListListener = mIAutonomyTreeNodeListListener
        }
        super.onBindViewHolder(holder, position)
    }

    fun setAutonomyTreeNodeListListener(listener: IAutonomyTreeNodeListListener){
        mIAutonomyTreeNodeListListener = listener
    }
}
