/*
 * Binds a horizontally scrolling row of recommended groups inside a sectioned list. The layout
 * manager is set once per holder, and each bind swaps in a fresh adapter built from the model's
 * list together with the click listener passed at construction.
 */
package com.zaltenex.newclass.mall.goodsdetail.viewholder.recommend

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zaltenex.newclass.mall.databinding.MallGoodsDetailItemRecommendGroupBinding
import com.zaltenex.newclass.mall.goodsdetail.listener.GoodsDetailClickEvent
import com.lorlanex.android.platform.widgets.SectionViewHolder

/** The goods detail's strip of course groups recommended with this one, side by side. */
class GoodsDetailRecommendGroupViewHolder(
    private val binding: MallGoodsDetailItemRecommendGroupBinding,
    private val onRecommendClickListener: GoodsDetailClickEvent.OnRecommendClickListener?
) : SectionViewHolder(binding.root) {

    init {
        binding.recommendRecyclerView.layoutManager =
            LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
    }

    override fun bind(itemModel: Any?) {
        super.bind(itemModel)
        if (itemModel is RecommendGroupModel) {
            // A new adapter on every bind keeps a recycled holder from showing the previous
            // model's groups. A model of any other type leaves the old adapter in place.
            binding.recommendRecyclerView.adapter = RecommendAdapter(itemModel.recommendList, onRecommendClickListener)
        }
    }
}
