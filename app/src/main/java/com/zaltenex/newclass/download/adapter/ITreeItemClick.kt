/*
 * Callback for a click on a tree node, passing edit and enable flags.
 */
package com.zaltenex.newclass.download.adapter

import com.zaltenex.newclass.faq.ui.treelist.TreeNode

interface ITreeItemClick {
    fun itemClick(node: TreeNode<*>?, isEdit: Boolean, isEnable: Boolean)
}
