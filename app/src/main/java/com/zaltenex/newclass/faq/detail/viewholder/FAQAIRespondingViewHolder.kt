/*
 * Binds a placeholder row shown while the robot is still answering: an animated gif, the responder
 * name, the current time, and either the partial answer text or a fixed waiting message. Unlike
 * the other answer rows it has no avatar gif or virtual teacher click.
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

/**
 * <pre>
 *     desc   : 机器人回答中
 * </pre>
 */
class FAQAIRespondingViewHolder(val binding: StudyCenterFaqItemAiRespondingBinding) :
    SectionViewHolder(binding.root) {
    override fun bind(itemModel: Any?) {
        super.bind(itemModel)
        if (itemModel is FAQQuestionDetailInfo){
            // With no answer object the safe call yields null, which leaves the name label empty.
            binding.includeAiHead.tvFaqAiName.text = itemModel.question_answer?.user_name
            // The current clock time is shown, not a stored timestamp, so the label changes each
            // time the row is rebound.
            binding.includeAiHead.ivFaqAiReplyTime.text = FAQQuestionDetailAdapter.YMDFORMAT.format(System.currentTimeMillis())
            // The gif is cached on disk as the transformed resource, so later binds of this row
            // can reuse it.
            Glide.with(binding.root.context)
                .asGif()
                .load(R.drawable.study_center_faq_ai_responding_gif)
                .apply(RequestOptions.fitCenterTransform().diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                .into(binding.ivAiResponding)
            // Until an answer object arrives, the waiting string resource is shown instead of
            // empty text.
            if (itemModel.question_answer != null) {
                binding.tvAiRespondingText.text = itemModel.question_answer.content_text
            } else {
                binding.tvAiRespondingText.text = binding.root.context.getString(R.string.cspro_faq_ai_responding)
            }
        }
    }
}
