/*
 * Shows the row for an AI reply still in progress: a header time, a looping GIF loaded through
 * Glide, and either the answer text received so far or a fixed waiting string. bind does nothing
 * unless it is given a FAQQuestionDetailInfo.
 */
package com.zaltenex.newclass.faq.detail.viewholder

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.edu24.data.server.faq.entity.FAQQuestionDetailInfo
import com.zaltenex.newclass.faq.adapter.FAQQuestionDetailAdapter
import com.lorlanex.android.platform.widgets.SectionViewHolder
import com.lorlanex.android.studycenter.R
import com.lorlanex.android.studycenter.databinding.StudyCenterFaqItemAiRespondingBinding

class FAQAIRespondingViewHolder(val binding: StudyCenterFaqItemAiRespondingBinding) :
    SectionViewHolder(binding.root) {

    override fun bind(itemModel: Any?) {
        if (itemModel is FAQQuestionDetailInfo) {
            // The header uses the clock at bind time, not a time from the model, so it changes
            // each time the row is rebound.
            binding.includeAiHead.ivFaqAiReplyTime.text =
                FAQQuestionDetailAdapter.YMDFORMAT.format(System.currentTimeMillis())
            // RESOURCE caching keeps the decoded, fit-center-transformed result on disk, so
            // rebinding can reuse it.
            Glide.with(binding.root.context)
                .asGif()
                .load(R.drawable.study_center_faq_ai_responding_gif)
                .apply(
                    RequestOptions
                        .fitCenterTransform()
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                ).into(binding.ivAiResponding)

            // Answer text that is already present takes precedence over the fixed string resource.
            if (itemModel.question_answer != null) {
                binding.tvAiRespondingText.text = itemModel.question_answer.content_text
            } else {
                binding.tvAiRespondingText.text =
                    binding.root.context.getString(R.string.cspro_faq_ai_responding)
            }
        }

    }


}
