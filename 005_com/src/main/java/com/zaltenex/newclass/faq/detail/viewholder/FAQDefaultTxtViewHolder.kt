/*
 * Binds a default text reply in the FAQ detail list by attaching a content proxy to the message
 * view. Rows whose detail info has no answer are left untouched.
 */
package com.zaltenex.newclass.faq.detail.viewholder

import com.edu24.data.server.faq.entity.FAQQuestionDetailInfo
import com.zaltenex.newclass.cspro.model.CSProContentProxy
import com.zaltenex.newclass.faq.adapter.FAQQuestionDetailAdapter
import com.lorlanex.android.platform.widgets.SectionViewHolder
import com.lorlanex.android.studycenter.databinding.StudyCenterFaqItemDefaultTxtBinding

class FAQDefaultTxtViewHolder(val binding: StudyCenterFaqItemDefaultTxtBinding) :
    SectionViewHolder(binding.root) {

    override fun bind(itemModel: Any?) {
        if (itemModel is FAQQuestionDetailInfo) {
            if (itemModel.question_answer == null) return
            binding.includeAiHead.ivFaqAiReplyTime.text = FAQQuestionDetailAdapter.YMDFORMAT.format(itemModel.created_time)
            // The proxy is built once per model from the answer's content text and then reused. On
            // each bind only its target view is reassigned, so a rebound model points its existing
            // proxy at the current row's TextView.
            itemModel.contentProxy = itemModel.contentProxy
                ?: CSProContentProxy(itemModel.question_answer.content.text)
            (itemModel.contentProxy as CSProContentProxy).view = binding.tvDefaultMsg
        }
    }


}
