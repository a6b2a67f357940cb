/*
 * Binds a CommentTitleModel into the review section header, showing the capped review count and
 * wiring the "more" button. A tap first notifies the optional more-listener, then logs a stat
 * event, opens the full review list for the model's groupId, and logs a second event. Items of any
 * other type leave the views untouched.
 */
package com.zaltenex.newclass.mall.goodsdetail.viewholder.comment

import com.zaltenex.newclass.mall.databinding.MallGoodsDetailItemCommentTitleBinding
import com.zaltenex.newclass.mall.goodsdetail.TabTotalGoodsEvaluateListActivity
import com.zaltenex.newclass.mall.goodsdetail.listener.GoodsDetailClickEvent
import com.lorlanex.android.platform.stat.StatAgent
import com.lorlanex.android.platform.widgets.SectionViewHolder

class GoodsDetailCommentTitleViewHolder(
    private val binding: MallGoodsDetailItemCommentTitleBinding,
    var onCommentClickMoreListener: GoodsDetailClickEvent.OnCommentClickMoreListener? = null,
) : SectionViewHolder(binding.root) {

    override fun bind(itemModel: Any?) {
        super.bind(itemModel)
        if (itemModel is CommentTitleModel) {
            // Counts above 999 collapse to a fixed label, so 1500 shows as 999+ while 999 stays
            // 999.
            val count = if (itemModel.commentTotal > 999) {
                "999+"
            } else {
                itemModel.commentTotal.toString()
            }
            binding.tvCommentSectionTitle.text = "学员评价($count)"
            // The click listener is replaced on every bind, so a recycled holder opens the list
            // for the groupId it currently shows.
            binding.tvCommentMore.setOnClickListener { view ->
                onCommentClickMoreListener?.onCommentClickMore()
                StatAgent.onEvent(view.context, "Home_CourseDetail_clickAllCourseReviews")
                TabTotalGoodsEvaluateListActivity.showActivity(
                    view.context,
                    itemModel.groupId.toInt()
                )
                StatAgent.onEvent(view.context, "CourseDetail_clickAllComment")
            }
        }
    }
}
