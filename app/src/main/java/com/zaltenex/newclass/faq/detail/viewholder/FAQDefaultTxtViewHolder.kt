/*
 * Binds a default text reply from the robot: responder name, a creation time and the answer body
 * rendered by a content proxy cached on the model. It mirrors the reply success row but also sets
 * the name and formats the question item's own time, and its avatar views feed the virtual teacher
 * handling in FAQVideoViewHolder.
 */
package com.zaltenex.newclass.faq.detail.viewholder

import android.view.View
import android.widget.ImageView
import com.edu24.data.server.faq.entity.FAQQuestionDetailInfo
import com.zaltenex.newclass.cspro.model.CSProContentProxy
import com.zaltenex.newclass.faq.adapter.FAQQuestionDetailAdapter
import com.zaltenex.newclass.faq.detail.listener.IFaqVideoListener
import com.zaltenex.newclass.faq.listener.IOpenVideoListener
import com.lorlanex.android.studycenter.databinding.StudyCenterFaqItemDefaultTxtBinding

class FAQDefaultTxtViewHolder(
    val binding: StudyCenterFaqItemDefaultTxtBinding,
    val videoListener: IFaqVideoListener,
    val iOpenVideoListener: IOpenVideoListener) :
    FAQVideoViewHolder(binding.root, videoListener, iOpenVideoListener) {
    override fun bind(itemModel: Any?) {
        super.bind(itemModel)
        if (itemModel is FAQQuestionDetailInfo && itemModel.question_answer != null) {
            binding.includeAiHead.tvFaqAiName.text =
                itemModel.question_answer.user_name
            // The time here comes from the item itself; the reply success row formats the answer's
            // created_time instead.
            binding.includeAiHead.ivFaqAiReplyTime.text =
                FAQQuestionDetailAdapter.YMDFORMAT.format(itemModel.created_time)
            // Reusing a proxy already on the model keeps one proxy per item across rebinds; the
            // cast below throws if that field holds some other type.
            if (itemModel.contentProxy == null) {
                itemModel.contentProxy = CSProContentProxy(itemModel.question_answer.content.text)
            }
            (itemModel.contentProxy as CSProContentProxy).setView(binding.tvDefaultMsg)
        }
    }

    override fun getVideoClickView(): View {
        return binding.includeAiHead.ivFaqAiAvatarClick
    }

    override fun getGifView(): ImageView {
        return binding.includeAiHead.ivFaqAiAvatarGif
    }
}
