/*
 * Lists recommendation items as cards and lets the user pick one. Each bound card keeps its item
 * in the view tag. A click reads that item back, marks the selection in the shared list by
 * groupId, redraws all rows and then reports the pick to the listener. Selection state lives in
 * the items themselves, so the beans passed in are changed in place.
 */
package com.zaltenex.newclass.mall.goodsdetail.viewholder.recommend

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.zaltenex.newclass.mall.databinding.MallGoodsDetailRecommendItemBinding
import com.zaltenex.newclass.mall.goodsdetail.listener.GoodsDetailClickEvent
import com.lorlanex.android.platform.utils.DisplayUtils

class RecommendAdapter(
    private val recommendList: List<RecommendItemBean>,
    private var onRecommendClickListener: GoodsDetailClickEvent.OnRecommendClickListener? = null
) : RecyclerView.Adapter<RecommendAdapter.RecommendItemViewHolder>() {
    inner class RecommendItemViewHolder(private val binding: MallGoodsDetailRecommendItemBinding)
        : RecyclerView.ViewHolder(binding.root) {
        init {
            itemView.setOnClickListener {
                val selectedRecommendBean = it.tag as? RecommendItemBean
                // A click on the card that is already selected, or on a card with no bound item,
                // does nothing and sends no callback.
                if (null != selectedRecommendBean && !selectedRecommendBean.isSelected) {
                    recommendList.forEach {
                        // Every item whose groupId matches the clicked one becomes selected, and
                        // all others are cleared; for example, clicking groupId 7 with ids [3, 7]
                        // gives [false, true].
                        it.isSelected = it.groupId == selectedRecommendBean.groupId
                    }
                    // A full refresh is needed so the previously selected card also redraws its
                    // highlight and triangle.
                    notifyDataSetChanged()
                    onRecommendClickListener?.onRecommendClick(
                        selectedRecommendBean.groupId,
                        selectedRecommendBean.groupName,
                        adapterPosition
                    )
                }
            }
        }

        fun bind(bean: RecommendItemBean) {
            Glide.with(itemView)
                .load(bean.teacherAvatar)
                .transform(CenterCrop(), RoundedCorners(DisplayUtils.dip2px(itemView.context, 8f)))
                .into(binding.ivTeacherAvatar)
            binding.tvGoodsShortName.text = bean.alias
            binding.tvGoodsShortDesc.text = bean.recommendSentence
            binding.root.isSelected = bean.isSelected
            binding.tvSelectedTriangle.visibility = if (bean.isSelected) View.VISIBLE else View.GONE
            // The click handler set up in init reads this tag, so it must follow the currently
            // bound item when views are recycled.
            itemView.tag = bean
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommendAdapter.RecommendItemViewHolder {
        return RecommendItemViewHolder(
            MallGoodsDetailRecommendItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecommendItemViewHolder, position: Int) {
        holder.bind(recommendList[position])
    }

    override fun getItemCount() = recommendList.size


}
