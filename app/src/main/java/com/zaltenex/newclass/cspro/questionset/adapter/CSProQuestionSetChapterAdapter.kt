/*
 * Chapter tree adapter that gives every row a single view type and expands or collapses a node in
 * place when it is clicked. It redraws the clicked row, then inserts the node's children after it
 * if it was collapsed, or removes them if it was expanded. RecyclerView is notified with the
 * counts that addChildNodes or removeChildNodes return. Any exception is logged instead of thrown.
 */
package com.zaltenex.newclass.cspro.questionset.adapter

import androidx.recyclerview.widget.RecyclerView
import com.zaltenex.newclass.faq.ui.treelist.TreeNode
import com.zaltenex.newclass.faq.ui.treelist.TreeViewAdapter
import com.zaltenex.newclass.faq.ui.treelist.TreeViewBinder
import com.yy.android.educommon.log.YLog

class CSProQuestionSetChapterAdapter(
    val nodes: List<TreeNode<*>>?,
    val viewBinders: List<TreeViewBinder<*>>?
) :
    TreeViewAdapter(nodes, viewBinders) {

    private val TAG = "CSProQuestionSetChapterAdapter"

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
    }

    /**
     * With one view type for every position, RecyclerView may recycle any row's holder for any
     * other row.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun handleClickSelectNodeWithChildren(selectedNode: TreeNode<*>?, position: Int) {
        try {
            if (selectedNode == null) return
            // The state is read before the children change, so it selects the branch: a collapsed
            // node is expanded and an expanded one is collapsed.
            val isExpand: Boolean = selectedNode.isExpand
            // Children sit directly after their node: a node at display index 3 inserts or removes
            // starting at index 4. A null displayNodes throws here and ends in the catch below.
            var startPositionInclude: Int = displayNodes!!.indexOf(selectedNode) + 1
            val startPosition = startPositionInclude - 1
            notifyItemChanged(startPosition)
            if (!isExpand) {
                val addChildCount =
                    addChildNodes(selectedNode, startPositionInclude)
                // The count from addChildNodes sets the inserted range, so it has to match the
                // rows actually added after the node.
                notifyItemRangeInserted(startPositionInclude, addChildCount)
            } else {
                val removedCount =
                    removeChildNodes(selectedNode, true)
                notifyItemRangeRemoved(startPositionInclude, removedCount)
            }
        } catch (e: Exception) {
            // Failures are only logged, so the click leaves the list as it is at that point.
            YLog.error(TAG, "TreeViewAdapter handleClickSelectNodeWithChildren Exception:", e)
        }
    }
}
