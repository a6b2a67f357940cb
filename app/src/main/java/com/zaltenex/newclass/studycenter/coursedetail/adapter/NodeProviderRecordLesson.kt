/*
 * Binds recorded-lesson child rows in the product tree. A bind sets the background by whether the
 * row is the group's last child, then fills in the index, type label, study-progress icon and
 * tips, and the title with update and last-played markers. It ends with either the lesson duration
 * or the expected publish date. A click passes the product bean with the lesson data to the
 * listener and hides the start-study flag if it is showing.
 */
package com.zaltenex.newclass.studycenter.coursedetail.adapter

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zaltenex.newclass.utils.StudyCenterTimeUtils
import com.lorlanex.android.platform.utils.TimeUtils
import com.lorlanex.android.studycenter.R
import com.lorlanex.android.studycenter.databinding.StudyCenterNodeProductLessonBinding
import java.util.Date

class NodeProviderRecordLesson : NodeProviderBaseProduct() {

    override val itemViewType: Int
        get() = ITEM_VIEW_TYPE

    override val layoutId: Int
        get() = R.layout.study_center_node_product_lesson

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        viewHolder.apply {
            val binding = StudyCenterNodeProductLessonBinding.bind(itemView)
            itemView.setTag(R.id.binding_id, binding)
        }
    }

    override fun convert(baseViewHolder: BaseViewHolder, item: BaseNode) {
        val node = item as NodeRecordLesson
        val context = baseViewHolder.itemView.context
        val itemBinding = baseViewHolder.itemView.getTag(R.id.binding_id) as StudyCenterNodeProductLessonBinding
        itemBinding.apply {
            // The last child gets the bottom-rounded background and every other row gets plain
            // white, so recycled holders never keep the wrong one.
            if (node.isLast) {
                rootView.setBackgroundResource(R.drawable.study_center_bg_bottom_3dp)
            } else {
                rootView.setBackgroundColor(Color.WHITE)
            }

            setTopLineMargin(scRecordTopLine, node.index)

            // With a null productBean the goods-category callback is skipped, but the start-flag
            // check below still runs.
            root.setOnClickListener {
                node.productBean?.also {
                    mIOnItemClickListener?.onItemGoodsCategoryClick(it, node.data)
                }
                // startTv's visibility is checked at click time, not bind time.
                if (startTv.visibility == View.VISIBLE) {
                    mIOnItemClickListener?.hideStartStudyFlag()
                }
            }

            val item = node.data
            // The root's tag holds the index as text, e.g. index 5 becomes "5".
            root.tag = node.index.toString()

            scTvResourseType.text = "录播"
            setStudyProgressIcon(iconTv, node.data.safeStudyProgress)
            setStudyProgressTips(context, iconTv, node.data.finish_rate, node.data.safeStudyProgress)
            indexTv.text = getIndexString(node.index)

            // These three views are hidden on every bind because holders are recycled.
            rightTv.visibility = View.GONE
            tagTv.visibility = View.GONE
            lastTv.visibility = View.GONE
            // 是否是上次学习
            val lastPlayLessonId = node.lastPlayLessonId
            // The update marker needs safeStatus 1 and isUpdateLesson. The last-played marker
            // needs lastPlayLessonId, converted to Int, to equal safeLesson_id, e.g. 1234L matches
            // lesson 1234.
            setLastView(context, nameView, node.data.title, item.safeStatus == 1 && item.isUpdateLesson, (lastPlayLessonId != null && lastPlayLessonId.toInt() == item.safeLesson_id))

            val expectPublishTime = item.expectPublishTime
            // Status 1 shows the duration formatted by generateTime. Any other status shows the
            // expected publish date as year, month and day, or a fixed fallback text when there is
            // no expected time.
            if (item.safeStatus == 1) {
                timeTv.text = StudyCenterTimeUtils.generateTime(item.safeDuration)
            } else {
                if (expectPublishTime != null) {
                    // expectPublishTime is read as epoch milliseconds through Date.
                    val time = TimeUtils.format(Date(expectPublishTime), "yyyy年MM月dd日")
                    timeTv.text = "预计" + time + "开始更新"
                } else {
                    timeTv.text = "未更新"
                }
            }
        }
    }

    companion object {
        const val ITEM_VIEW_TYPE = 4
    }
}
