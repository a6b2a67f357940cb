/*
 * Shows a tree list in which each row's view type depends on its place in the tree. Root rows take
 * the first binder's type, leaf rows take the last binder's type, and every other row uses type 1.
 */
package com.zaltenex.newclass.studycenter.mokao.questionset.adapter

import androidx.recyclerview.widget.RecyclerView
import com.zaltenex.newclass.faq.ui.treelist.TreeNode
import com.zaltenex.newclass.faq.ui.treelist.TreeViewAdapter
import com.zaltenex.newclass.faq.ui.treelist.TreeViewBinder

class QuestionSetTreeViewAdapter(nodes: List<TreeNode<*>?>?,
                                 viewBinders: List<TreeViewBinder<out RecyclerView.ViewHolder>>?) : TreeViewAdapter(nodes, viewBinders) {

    override fun getItemViewType(position: Int): Int {
        val node = displayNodes[position]
        return when {
            // With a single binder, roots and leaves both get that binder's type.
            node.isRoot -> viewBinders!![0].getItemType()
            node.isLeaf -> viewBinders!![viewBinders!!.size - 1].getItemType()
            else -> 1
        }
    }
}
