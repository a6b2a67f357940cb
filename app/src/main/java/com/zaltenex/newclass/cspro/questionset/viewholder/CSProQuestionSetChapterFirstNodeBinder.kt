/*
 * Binds first-level chapter rows in the question-set tree. It reads the node content as
 * CSProChapterKnowledge and picks an arrow icon from three things: whether the node has children,
 * whether it is expanded, and its level. It also shows progress and correct-rate text, and styles
 * the action button by comparing finished and total counts. Arrow taps go to the tree adapter to
 * expand or collapse the node, and button taps go to the listener with the node and its knowledge.
 * The nested holder finds its views once, and bindView sets every view state and click listener
 * again on each bind because holders are reused.
 */
package com.zaltenex.newclass.cspro.questionset.viewholder

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.edu24.data.server.cspro.entity.CSProChapterKnowledge
import com.zaltenex.newclass.faq.ui.treelist.TreeNode
import com.zaltenex.newclass.faq.ui.treelist.TreeViewBinder
import com.lorlanex.android.platform.adapter.BaseViewHolder
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipTextView
import com.lorlanex.android.studycenter.R

/**
 * 章节一级节点
 */
class CSProQuestionSetChapterFirstNodeBinder(val context: Context) :
        TreeViewBinder<CSProQuestionSetChapterFirstNodeBinder.CSProQuestionSetHolder>() {

    /**
     * When this is null, taps on the question button do nothing.
     */
    var listener: IBtnClickListener? = null

    var type: Int = 0

    override fun bindView(holder: CSProQuestionSetHolder?, position: Int, node: TreeNode<*>?) {
        // The safe cast gives null if the content is another type. The counts then fall back to 0
        // and the level falls back to -1.
        val chapterKnowledge = node?.content as? CSProChapterKnowledge
        holder?.apply {
            // -1 is never 1, so nodes without knowledge get the non-level-1 icons.
            val level = chapterKnowledge?.level ?: -1

            mIvIcon?.let {
                // INVISIBLE keeps the icon's space, so names in rows without children stay lined
                // up with the others.
                if (node?.childList.isNullOrEmpty()) {
                    it.visibility = View.INVISIBLE
                } else {
                    it.visibility = View.VISIBLE
                    if (node != null && node.isExpand) {
                        it.setImageResource(if (level == 1) R.mipmap.cspro_treeview_up_icon else R.mipmap.cspro_treeview_up1_icon)
                    } else {
                        it.setImageResource(if (level == 1) R.mipmap.cspro_treeview_down_icon else R.mipmap.cspro_treeview_down1_icon)
                    }
                }
            }

            mTvName?.text = chapterKnowledge?.name

            // The answer button is hidden in every first-level row.
            mAnswerBtn?.visibility = View.GONE
            val finishQuestionCount = chapterKnowledge?.finishQuestionCount ?: 0
            val allQuestionCount = chapterKnowledge?.allQuestionCount ?: 0

            mTvQuestionCount?.let {
                // %% prints a literal percent sign. For example, 3 finished, 5 total and a
                // correctRate of 80 give "已完成: 3/5  正确率: 80%". A null correctRate is printed as
                // "null".
                val countStr = "已完成: %s/%s  正确率: %s%%"
                it.text = String.format(countStr, finishQuestionCount, allQuestionCount,
                        chapterKnowledge?.correctRate)
            }

            // Both counts fall back to 0 when there is no knowledge, so such a row shows "重做". A
            // 5/5 row also shows "重做", while a 3/5 row shows "做题".
            if (finishQuestionCount == allQuestionCount) {
                // 已做完
                mQuestionBtn?.let {
                    it.text = "重做"
                    it.setTextColor(it.context.resources.getColor(R.color.cspro_theme_color))
                    it.setFillColor(it.context.resources.getColor(R.color.white))?.init()
                }

            } else {
                // 未做完
                mQuestionBtn?.let {
                    it.text = "做题"
                    it.setTextColor(it.context.resources.getColor(R.color.white))
                    it.setFillColor(it.context.resources.getColor(R.color.cspro_theme_color)).init()
                }
            }

            mIvIcon?.setOnClickListener {
                // The node and adapter position are passed through. The adapter then expands or
                // collapses this node's children.
                treeViewAdapter?.handleClickSelectNodeWithChildren(node, position)
            }

            mQuestionBtn?.setOnClickListener {
                listener?.clickRightBt(node, chapterKnowledge)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.cspro_question_set_item_treeview_chapter
    }

    /**
     * The tree adapter uses this type number to tell these rows apart from rows of other binders.
     */
    override fun getItemType(): Int {
        return 1
    }

    override fun provideViewHolder(itemView: View?): CSProQuestionSetHolder {
        return CSProQuestionSetHolder(itemView)
    }

    interface IBtnClickListener {
        fun clickRightBt(dto: TreeNode<*>?, chapterKnowledge: CSProChapterKnowledge?)

        fun clickIcon(node: TreeNode<*>?, position: Int)
    }

    class CSProQuestionSetHolder(itemView: View?) : BaseViewHolder<CSProChapterKnowledge>(itemView) {
        var mIvIcon: ImageView? = null
        var mTvName: TextView? = null
        var mTvLine: View? = null
        var mAnswerBtn: TextView? = null
        var mQuestionBtn: CanvasClipTextView? = null
        var mRlItem: RelativeLayout? = null
        var mTvQuestionCount: TextView? = null

        init {
            // If itemView is null, every view field stays null, and bindView's null-safe calls
            // then skip them.
            itemView?.run {
                mRlItem = findViewById(R.id.llyt_item)
                mTvName = itemView.findViewById(R.id.tv_name)
                mTvQuestionCount = itemView.findViewById(R.id.tv_question_count)
                mTvLine = itemView.findViewById(R.id.line_view)
                mIvIcon = itemView.findViewById(R.id.iv_icon)
                mAnswerBtn = itemView.findViewById(R.id.answer_btn)
                mQuestionBtn = itemView.findViewById(R.id.question_btn)
            }
        }
    }
}
