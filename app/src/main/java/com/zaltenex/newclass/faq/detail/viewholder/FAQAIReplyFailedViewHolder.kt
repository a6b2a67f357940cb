/*
 * Shows the row for a failed AI reply. Its model is a Long timestamp formatted into the header,
 * followed by a fixed failure message; a non-Long model leaves the row unchanged.
 */
package com.zaltenex.newclass.faq.detail.viewholder

import com.zaltenex.newclass.faq.adapter.FAQQuestionDetailAdapter
import com.lorlanex.android.platform.widgets.SectionViewHolder
import com.lorlanex.android.studycenter.R
import com.lorlanex.android.studycenter.databinding.StudyCenterFaqItemAiReplyFailedBinding

class FAQAIReplyFailedViewHolder(val binding: StudyCenterFaqItemAiReplyFailedBinding) :
    SectionViewHolder(binding.root) {

    override fun bind(itemModel: Any?) {
        if (itemModel is Long) {
            binding.includeAiHead.ivFaqAiReplyTime.text = FAQQuestionDetailAdapter.YMDFORMAT.format(itemModel)
            binding.tvAiReplyFailedText.text =
                binding.root.context.getString(R.string.cspro_faq_ai_reply_failed)
        }
    }


}
