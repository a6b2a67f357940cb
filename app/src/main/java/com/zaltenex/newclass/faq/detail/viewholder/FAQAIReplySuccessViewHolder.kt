/*
 * Binds a chat row showing a completed robot answer. The answer's creation time is formatted with
 * the adapter's shared date format, and the answer body is rendered through a content proxy stored
 * on the item model. Avatar gif and click handling come from FAQVideoViewHolder, which this class
 * feeds through its two view getters.
 */
package com.zaltenex.newclass.faq.detail.viewholder

import android.view.View
import android.widget.ImageView
import com.edu24.data.server.faq.entity.FAQQuestionDetailInfo
import com.zaltenex.newclass.cspro.model.CSProContentProxy
import com.zaltenex.newclass.faq.adapter.FAQQuestionDetailAdapter
import com.zaltenex.newclass.faq.detail.listener.IFaqVideoListener
import com.zaltenex.newclass.faq.listener.IOpenVideoListener
import com.lorlanex.android.studycenter.databinding.StudyCenterFaqItemAiReplySuccessBinding

/**
 * <pre>
 *     desc   :  机器人回答成功
 * </pre>
 */
class FAQAIReplySuccessViewHolder(val binding: StudyCenterFaqItemAiReplySuccessBinding,
                                  val listener: FAQQuestionDetailAdapter.FAQEventListener,
                                  videoListener: IFaqVideoListener,
                                  val iOpenVideoListener: IOpenVideoListener) :
    FAQVideoViewHolder(binding.root, videoListener, iOpenVideoListener) {

    override fun bind(itemModel: Any?) {
        super.bind(itemModel)
        // Items of another type, or items without an answer, leave the row's text views as they
        // were last bound.
        if (itemModel is FAQQuestionDetailInfo && itemModel.question_answer != null) {
            val questionAnswer: FAQQuestionDetailInfo.FAQQuestionAnswerInfo = itemModel.question_answer
            binding.includeAiHead.ivFaqAiReplyTime.text =
                FAQQuestionDetailAdapter.YMDFORMAT.format(questionAnswer.created_time)
            // The proxy is built once per item and kept on the model, so rebinding the same item
            // after scrolling reuses it instead of building a new one from the answer text; the
            // cast below throws if that field holds some other type.
            if (itemModel.contentProxy == null) {
                itemModel.contentProxy = CSProContentProxy(itemModel.question_answer.content.text)
            }
            (itemModel.contentProxy as CSProContentProxy).setView(binding.tvAiResplyText)
        }
    }

    override fun getVideoClickView(): View {
        return binding.includeAiHead.ivFaqAiAvatarClick
    }

    override fun getGifView(): ImageView {
        return binding.includeAiHead.ivFaqAiAvatarGif
    }
}
