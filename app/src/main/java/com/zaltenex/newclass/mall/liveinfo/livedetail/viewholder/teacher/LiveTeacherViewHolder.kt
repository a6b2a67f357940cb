/*
 * Binds a LiveTeacherModel into the teacher info row. It loads the avatar with Glide, sets the
 * follow button, shows the name, and shows the description cut to two lines with an expand
 * control. State lives on the views: the follow button's tag holds the bound model, and the expand
 * control's tag holds the item that was expanded. A later bind of a recycled view reads both tags.
 * Clicks go out through the model's OnTeacherViewHolderClickListener, while the avatar click also
 * opens the author page itself.
 */
package com.zaltenex.newclass.mall.liveinfo.livedetail.viewholder.teacher

import android.content.Context
import android.text.Html
import android.text.TextUtils
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.edu24.data.server.discover.entity.ArticleAuthor
import com.zaltenex.newclass.mall.R
import com.zaltenex.newclass.mall.databinding.ItemGoodsLiveTeacherInfoLayoutBinding
import com.lorlanex.android.platform.adapter.BaseViewHolder
import com.lorlanex.android.platform.utils.DisplayUtils
import com.lorlanex.android.platform.utils.StringUtils
import com.lorlanex.android.platform.utils.ToastUtil
import com.lorlanex.android.service.discover.DiscoverRouter

/**
 * @description 直播课老师信息
 */
class LiveTeacherViewHolder(val binding: ItemGoodsLiveTeacherInfoLayoutBinding)
    : BaseViewHolder<LiveTeacherModel>(binding.root) {

    override fun onBindViewHolder(context: Context, model: LiveTeacherModel, position: Int) {
        //the follow button reads the model from its tag
        binding.tvFollow.tag = model
        val info = model.liveDetailTeacherBeanInfo
        //load avatar image
        Glide.with(context)
                .load(info.teacherPic)
                .apply(RequestOptions.placeholderOf(R.mipmap.mall_default_ic_header).dontAnimate())
                .into(binding.ivTeacherAvatar)

        // teacher's avatar onClick
        binding.ivTeacherAvatar.setOnClickListener {
            // The listener gets the teacher name before the author page opens; a missing author or
            // an id of 0 or less only shows a toast.
            if (info.author != null && info.author.id > 0) {
                model.onFollowButtonClickListener.onTeacherHomePageClick(info.teacherName)
                DiscoverRouter.startDiscoverAuthorDetailActivity(
                    it.context, info.author.id
                )
            } else {
                ToastUtil.showMessage(it.context, "暂无更多资料")
            }
        }

        // setTeacherFollowState
        val author = info.author
        refreshFollowState(author)

        //set teacher's name
        binding.tvTeacherName.text = info.teacherName

        //set description
        var fullTeacherDesc: String? = null
        if (!TextUtils.isEmpty(info.teacherDesc)) {
            // HTML markup is removed so that the plain text is what gets measured and shown.
            fullTeacherDesc = Html.fromHtml(info.teacherDesc).toString()
            //按TextView的宽度剪切字符串，并设置是否展开
            //获取TextView的宽度
            val questionContentTextViewWidth:Int = (DisplayUtils.getScreenWidth(mContext) - DisplayUtils.dip2px(mContext, 85f))
            val shortenTeacherDesc = StringUtils.getCloseTextContent(binding.tvTeacherDesc, questionContentTextViewWidth, 2, fullTeacherDesc!!, 3)
            // The expanded item is stored on the view itself, and only the expand click sets it.
            // It counts only while this view is bound to that same item.
            val isQuestionContentExpand = binding.textExpand.getTag(R.id.text_expand) === info
            // Once expanded, the full text is shown whatever the shortening returned.
            if (isQuestionContentExpand) {
                binding.textExpand.visibility = View.GONE
                binding.tvTeacherDesc.text = fullTeacherDesc
            } else {
                // A null shortened text is taken to mean the description fits, so no expand
                // control is needed.
                if (shortenTeacherDesc != null) {
                    binding.textExpand.visibility = View.VISIBLE
                    binding.tvTeacherDesc.text = shortenTeacherDesc
                } else {
                    binding.textExpand.visibility = View.GONE
                    binding.tvTeacherDesc.text = fullTeacherDesc
                }
            }

            //expand
            val finalFullTeacherDesc = fullTeacherDesc
            // Tagging with this exact info keeps the row expanded when the same item is bound
            // again; any other item fails the identity check and starts collapsed.
            binding.textExpand.setOnClickListener {
                binding.textExpand.setTag(R.id.text_expand, info)
                binding.textExpand.visibility = View.GONE
                binding.tvTeacherDesc.text = finalFullTeacherDesc
            }

        } else {
            // teacherDesc is empty
            binding.textExpand.visibility = View.GONE
            // Clearing the text stops a recycled row from showing the previous item's description.
            binding.tvTeacherDesc.text = ""
        }
    }

    fun refreshFollowState(author: ArticleAuthor?) {
        // This uses the same author check as the avatar click.
        if (author == null || author.id <= 0) {
            binding.tvFollow.visibility = View.GONE
        } else {
            binding.tvFollow.visibility = View.VISIBLE
            // The model is read from the tag set during binding, but the author sent to the
            // callback is the one passed to this call.
            binding.tvFollow.setOnClickListener {
                (it.tag as? LiveTeacherModel)?.let {
                    model ->
                    model.onFollowButtonClickListener.onFollowButtonClick(author)
                }
            }

            // The label follows isAttendAuthor, so calling this again with an updated author
            // refreshes the text.
            if (author.isAttendAuthor) {
                binding.tvFollow.text = "已关注"
            } else {
                binding.tvFollow.text = "+  关注"
            }
        }
    }

    /**
     * Follow clicks pass the author, and avatar clicks pass the teacher name, which may be null.
     */
    interface OnTeacherViewHolderClickListener {
        fun onFollowButtonClick(author : ArticleAuthor)

        fun onTeacherHomePageClick(teacherName: String?)
    }
}
