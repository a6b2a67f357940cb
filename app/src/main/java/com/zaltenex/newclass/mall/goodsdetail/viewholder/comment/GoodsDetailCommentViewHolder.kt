/*
 * Binds one EvaluateBean review into a comment row: avatar, name, star rating, like count,
 * content, formatted date, and a like icon that matches the current like state. The like button's
 * listener is set once in init and reads the bound review from the view's tag, so bind must store
 * each new bean there. When the user is not logged in, a tap opens phone login and no like is
 * reported.
 */
package com.zaltenex.newclass.mall.goodsdetail.viewholder.comment

import com.bumptech.glide.Glide
import com.edu24.data.server.entity.EvaluateBean
import com.zaltenex.newclass.mall.R
import com.zaltenex.newclass.mall.databinding.MallGoodsDetailItemCommentBinding
import com.zaltenex.newclass.mall.goodsdetail.listener.GoodsDetailClickEvent
import com.lorlanex.android.platform.widgets.SectionViewHolder
import com.lorlanex.android.service.AppRouter
import com.lorlanex.android.service.ServiceFactory
import com.yy.android.educommon.utils.TimeUtils

class GoodsDetailCommentViewHolder(
    private val binding: MallGoodsDetailItemCommentBinding,
    var onCommentListener: GoodsDetailClickEvent.OnCommentListener? = null,
) : SectionViewHolder(binding.root) {

    override fun bind(itemModel: Any?) {
        super.bind(itemModel)
        if (itemModel is EvaluateBean) {
            // A null or blank faceUrl skips the load, and the avatar view is cleared.
            if (!itemModel.faceUrl.isNullOrBlank()) {
                Glide.with(itemView).load(itemModel.faceUrl).circleCrop()
                    .into(binding.ivCommentAvatar)
            } else {
                // Clearing cancels any pending Glide request on this recycled view, so an earlier
                // review's avatar cannot load into it.
                Glide.with(itemView).clear(binding.ivCommentAvatar)
                binding.ivCommentAvatar.setImageDrawable(null)
            }
            binding.tvCommentName.text = itemModel.userName
            binding.rbCommentStar.rating = itemModel.star.toFloat()
            binding.tvThumbUp.text = "${itemModel.thumbUpNum}"
            binding.tvCommentContent.text = itemModel.content
            binding.tvCommentDaytime.text =
                TimeUtils.transformArticleTime(itemModel.createDate)
            // The icon is set on both branches of every bind, because a recycled view could
            // otherwise keep the checked icon from an earlier review.
            if (itemModel.isLikeComment()) {
                binding.tvThumbUp.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.mall_ic_thumb_up_checked,
                    0
                )
            } else {
                binding.tvThumbUp.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.mall_ic_thumb_up_normal,
                    0
                )
            }
            binding.tvThumbUp.tag = itemModel
        }
    }

    init {
        binding.tvThumbUp.setOnClickListener { view ->
            val accountService = ServiceFactory.getAccountService()
            if (!accountService.isLogin()) {
                AppRouter.startAccountPhoneLogin(view.context)
            } else {
                ((view.tag) as? EvaluateBean)?.apply {
                    // The listener receives the wanted new state, which is the negation of the
                    // current one: a liked review reports false and an unliked one reports true.
                    onCommentListener?.onThumpUpClick(id, !isLikeComment())
                }
            }
        }
    }
}
