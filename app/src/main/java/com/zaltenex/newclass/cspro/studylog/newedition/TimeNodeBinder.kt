/*
 * Binds a date row of the study-log tree: the connector line is hidden only at position 0, the
 * arrow follows the node's expand state and the text shows the node's String content. A click
 * notifies the listener only before the node has ever been expanded, then passes the node to the
 * tree adapter.
 */
package com.zaltenex.newclass.cspro.studylog.newedition

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.zaltenex.newclass.faq.ui.treelist.TreeNode
import com.zaltenex.newclass.faq.ui.treelist.TreeViewBinder
import com.lorlanex.android.studycenter.R

class TimeNodeBinder : TreeViewBinder<TimeNodeBinder.TimeNodeViewHolder>() {
    /**
     * Each view is looked up once here and stays null if the root is null or lacks that id.
     */
    class TimeNodeViewHolder(rootView: View?) : TreeViewBinder.ViewHolder(rootView) {
        var topLine: View? = null
        var dateText: TextView? = null
        var leftArrow: ImageView? = null

        init {
            topLine = rootView?.findViewById(R.id.v_study_log_time_top_line)
            dateText = rootView?.findViewById(R.id.tv_study_log_time_data)
            leftArrow = rootView?.findViewById(R.id.iv_study_log_time_arrow)
        }
    }

    interface ITimeNodeClick {
        // 首次点击日期节点通知受影响的板块
        fun timeNodeClick()
    }

    /**
     * Optional; when null, clicks still reach the adapter, just without the notice.
     */
    var mClickListener: ITimeNodeClick? = null


    override fun getLayoutId(): Int {
        return R.layout.cspro_item_study_log_tree_time
    }

    override fun getItemType(): Int {
        return 0
    }

    override fun provideViewHolder(itemView: View?): TimeNodeViewHolder {
        return TimeNodeViewHolder(itemView)
    }

    override fun bindView(holder: TimeNodeViewHolder?, position: Int, node: TreeNode<*>?) {
        if (position ==0){
            holder?.topLine?.visibility = View.GONE
        } else {
            holder?.topLine?.visibility = View.VISIBLE
        }

        if (node?.isExpand == true) {
            holder?.leftArrow?.setImageResource(R.mipmap.cspro_ic_section_expand)
        } else {
            holder?.leftArrow?.setImageResource(R.mipmap.cspro_ic_section_shrink)
        }

        // Content that is not a String leaves the text as it was.
        node?.content.let { data ->
            if (data is String) {
                holder?.dateText?.text = data
            }
        }

        holder?.itemView?.setOnClickListener {
            // Comparing to false also skips the notice when the node is null.
            if (node?.isHasEverExpand == false) {
                // 通知板块数据渲染
                mClickListener?.timeNodeClick()
            }

            getTreeViewAdapter().handleClickSelectNodeWithChildren(node, position)
        }
    }
}
