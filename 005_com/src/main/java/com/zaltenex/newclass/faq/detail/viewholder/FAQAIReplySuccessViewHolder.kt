/*
 * Renders an AI reply that succeeded in the FAQ detail list. bind acts only on an answer-info
 * model; for anything else it leaves the views as they were.
 */
package com.zaltenex.newclass.faq.detail.viewholder

import com.edu24.data.server.faq.entity.FAQQuestionDetailInfo
import com.zaltenex.newclass.faq.adapter.FAQQuestionDetailAdapter
import com.lorlanex.android.platform.widgets.SectionViewHolder
import com.lorlanex.android.studycenter.databinding.StudyCenterFaqItemAiReplySuccessBinding

class FAQAIReplySuccessViewHolder(
    val binding: StudyCenterFaqItemAiReplySuccessBinding,
    val listener: FAQQuestionDetailAdapter.FAQEventListener
) : SectionViewHolder(binding.root) {

    override fun bind(itemModel: Any?) {
        if (itemModel is FAQQuestionDetailInfo.FAQQuestionAnswerInfo) {
            binding.includeAiHead.ivFaqAiReplyTime.text = FAQQuestionDetailAdapter.YMDFORMAT.format(itemModel.created_time)
            // The second argument is the listener's isJumpText result for this answer's question
            // id, passed along with the content text.
            binding.tvAiResplyText.setText(
                itemModel.content_text,
                listener.isJumpText(itemModel.question_id)
            )
        }
    }


}
