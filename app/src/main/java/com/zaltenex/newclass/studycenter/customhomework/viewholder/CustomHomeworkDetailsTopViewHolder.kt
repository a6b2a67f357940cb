/*
 * Binds the top block of a custom homework details list: title, description, submit count,
 * optional score and a vertical stack of question images. onBindViewHolder stores the model in
 * mModel, fills the text, wires the two toggle areas, rebuilds the images with addImageView and
 * then sizes the image container with handleTvExpandOrCollapseState. Both toggles flip isCollapse
 * on the shared model and re-run the sizing, so the collapse state lives on the model, not the
 * holder.
 */
package com.zaltenex.newclass.studycenter.customhomework.viewholder

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.zaltenex.newclass.studycenter.customhomework.model.CustomHomeworkDetailsTopModel
import com.lorlanex.android.platform.adapter.BaseViewHolder
import com.lorlanex.android.platform.utils.DisplayUtils
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasImageView
import com.lorlanex.android.service.AppRouter
import com.lorlanex.android.studycenter.R
import com.lorlanex.android.studycenter.databinding.StudyCenterCustomHomeworkDetailsTopItemBinding

class CustomHomeworkDetailsTopViewHolder(
    val binding: StudyCenterCustomHomeworkDetailsTopItemBinding
) : BaseViewHolder<CustomHomeworkDetailsTopModel>(binding.root) {

    /**
     * Kept so the click listeners and sizing code read the model from the latest bind.
     */
    var mModel: CustomHomeworkDetailsTopModel? = null

    override fun onBindViewHolder(
        context: Context?,
        model: CustomHomeworkDetailsTopModel?,
        position: Int
    ) {
        // Set before anything else because the listeners, addImageView and the sizing all read
        // mModel instead of the parameter.
        mModel = model
        super.onBindViewHolder(context, model, position)

        binding.tvHomeworkName.text = mModel?.title
        // There is no else branch, so viewBottom is never set back to hidden here.
        if (mModel?.isHomeworkDetails == true){
            binding.viewBottom.visibility = View.VISIBLE
        }

        binding.tvHtmlDesc.text = mModel?.contentHtmlHandleStr
        binding.tvSubmitCount.text = "${mModel?.submitCount ?: 0}人提交"

        binding.viewExpandClick.setOnClickListener {
            // With no model nothing flips; a null isCollapse counts as true, so the first tap sets
            // it to false.
            if (mModel != null) {
                mModel!!.isCollapse = !(mModel?.isCollapse ?: true)
            }
            handleTvExpandOrCollapseState()
        }
        binding.viewCollapseClick.setOnClickListener {
            if (mModel != null) {
                mModel!!.isCollapse = !(mModel?.isCollapse ?: true)
            }
            handleTvExpandOrCollapseState()
        }

        // A null or non-positive score hides both the score and its divider; a score of 5 shows
        // "分值 5".
        if ((mModel?.score ?: 0) > 0) {
            binding.tvScore.visibility = View.VISIBLE
            binding.tvScoreDivider.visibility = View.VISIBLE
            binding.tvScore.text = "分值 ${mModel?.score ?: 0}"
        } else {
            binding.tvScore.visibility = View.GONE
            binding.tvScoreDivider.visibility = View.GONE
        }

        addImageView()
        handleTvExpandOrCollapseState()
    }

    private fun addImageView() {
        // Cleared first so rebinding a recycled holder does not stack a second set of images.
        binding.llPicContainer.removeAllViews()
        // 13dp is the gap between images; 1dp serves as both the frame padding and the corner
        // radius.
        val space = DisplayUtils.dip2px(itemView.context, 13f)
        val corners = DisplayUtils.dip2px(itemView.context, 1f)
        mModel?.questionImageList?.forEachIndexed { index, imageUrl ->
            val imageView = CanvasImageView(itemView.context)
            val layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                DisplayUtils.dip2px(itemView.context, 193f)
            )
            // 设置间距
            if (index > 0) {
                layoutParams.topMargin = space
            }
            // 设置背景和边框
            imageView.setFillColor(Color.parseColor("#FFEDECF1")).setCornerEdge(corners)
            imageView.setPadding(corners, corners, corners, corners)
            imageView.layoutParams = layoutParams
            Glide.with(itemView.context)
                .load(imageUrl)
                .transform(
                    CenterCrop(),
                    RoundedCorners(corners)
                )
                .placeholder(R.drawable.study_center_default_hqwx)
                .into(imageView)
            binding.llPicContainer.addView(imageView)
            // Opens the viewer at this image's index; the cast only succeeds if the model's list
            // is an ArrayList.
            imageView.setOnClickListener {
                AppRouter.startImageViewer(
                    itemView.context,
                    mModel?.questionImageList as ArrayList<String>,
                    index
                )
            }
        }
    }

    /**
     * Sets llPicContainer's height from the image count and mode. In details mode with 3 images
     * and a dimen height H, it is 3H + 2 × 16dp.
     */
    fun handleTvExpandOrCollapseState() {
        val questionImageList = mModel?.questionImageList
        var height = itemView.context.resources.getDimensionPixelSize(R.dimen.homework_detail_pic_height)
        // Everything is hidden first so each branch only shows its own controls.
        hideExpandAndCollapseBtn()
        if (mModel?.isHomeworkDetails == true){
            // 完整展示
            mModel?.isCollapse = false
            height = height * (questionImageList?.size ?: 1)
            // 每个图片加上间距，最后一个不用加
            height += DisplayUtils.dip2px(itemView.context, 16f) * ((questionImageList?.size ?: 0)-1)
            binding.llPicContainer.layoutParams.height = height
            return
        }
        // With zero or one image outside details mode, the container height is left unchanged.
        if ((questionImageList?.size ?: 0) > 1) {
            height = itemView.context.resources.getDimensionPixelSize(R.dimen.homework_detail_pic_height)
            // Collapsed: one image height plus the placeholder dimen, with the shadow and expand
            // control shown.
            if (mModel?.isCollapse == true){
                // 渐变展开
                binding.shadow.visibility = View.VISIBLE
                binding.tvExpand.visibility = View.VISIBLE
                binding.viewExpandClick.visibility = View.VISIBLE
                height += itemView.context.resources.getDimensionPixelSize(R.dimen.homework_detail_pic_placeholder_height)
            } else {
                // 完全展示
                binding.shadow.visibility = View.GONE
                binding.tvCollapse.visibility = View.VISIBLE
                binding.viewCollapseClick.visibility = View.VISIBLE
                // Expanded uses the same formula as details mode, with the collapse control shown.
                height = height * (questionImageList?.size ?: 1)
                height += DisplayUtils.dip2px(itemView.context, 16f) * ((questionImageList?.size ?: 0)-1)
            }
            binding.llPicContainer.layoutParams.height = height
        }
    }

    private fun hideExpandAndCollapseBtn() {
        binding.tvExpand.visibility = View.GONE
        binding.tvCollapse.visibility = View.GONE
        binding.viewExpandClick.visibility = View.GONE
        binding.viewCollapseClick.visibility = View.GONE
        binding.shadow.visibility = View.GONE
    }

}
