/*
 * Shows a tree of stage, product and lesson nodes as one list, giving each node class its own view
 * type and provider. All providers share the listener passed to the constructor. One helper clears
 * the start-study flag on a fixed row.
 */
package com.zaltenex.newclass.studycenter.coursedetail.adapter

import android.content.Context
import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.zaltenex.newclass.studycenter.coursedetail.listener.OnStudyGoodsDetailClickListener

class ProductCourseDetailsAdapter(val mContext: Context, val iOnItemClickListener: OnStudyGoodsDetailClickListener) : BaseNodeAdapter() {
    /**
     * Each provider gets the listener before it is registered, so every row type reports clicks to
     * the same object.
     */
    init {
        addNodeProvider(NodeProviderStage().apply {
            mIOnItemClickListener = iOnItemClickListener
        })
        addNodeProvider(NodeProviderProduct().apply {
            mIOnItemClickListener = iOnItemClickListener
        })
        addNodeProvider(NodeProviderLiveLesson().apply {
            mIOnItemClickListener = iOnItemClickListener
        })
        addNodeProvider(NodeProviderRecordLesson().apply {
            mIOnItemClickListener = iOnItemClickListener
        })
        addNodeProvider(NodeProviderMP3Lesson().apply {
            mIOnItemClickListener = iOnItemClickListener
        })
        addNodeProvider(NodeProviderPuweiLesson().apply {
            mIOnItemClickListener = iOnItemClickListener
        })
        addNodeProvider(NodeProviderInteractLesson().apply {
            mIOnItemClickListener = iOnItemClickListener
        })
        addNodeProvider(NodeProviderCourseScheduleLesson().apply {
            mIOnItemClickListener = iOnItemClickListener
        })
    }

    /**
     * The checks run from top to bottom and the first matching class wins. Each number must equal
     * the itemViewType of a registered provider, and any other node yields -1.
     */
    protected override fun getItemType(list: List<BaseNode>, position: Int): Int {
        val node = list[position]
        if (node is NodeStage) {
            return NodeProviderStage.ITEM_VIEW_TYPE
        } else if (node is NodeProduct) {
            return 2
        } else if (node is NodeLiveLesson) {
            return 3
        } else if (node is NodeRecordLesson) {
            return 4
        } else if (node is NodeMP3Lesson) {
            return 5
        } else if (node is NodeInteractProduct) {
            return 6
        } else if (node is NodePuweiProduct) {
            return 7
        } else if (node is NodeCourseScheduleLesson) {
            return 8
        }
        return -1
    }

    /**
     * 清除 “开始学习”标记
     */
    fun clearStartStudyFlag() {
        if (this.data == null) return
        // Needs at least three rows; with two or fewer, nothing changes.
        if (this.data.size <= 2) return
        val node = this.data[1]
        if (node == null || node.childNode == null) return
        val childNode = node.childNode
        if (childNode == null || childNode.size <= 0) return

        // Only the first child of data[1] is checked. For example, if data[1] holds children [P,
        // Q] and P is a NodeBaseProduct, P's flag becomes 0 and row 2 is redrawn.
        val n = childNode[0]
        if (n is NodeBaseProduct) {
            val productBean = n.productBean
            if (productBean != null) {
                // 用于标识 是否为开始学习入口
                productBean.startStudyFlag = 0
            }
            // Runs even when productBean is null and redraws the row right after data[1].
            notifyItemChanged(2)
        }
    }
}
