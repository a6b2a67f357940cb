/*
 * Binds a goods group bean into the root goods card view. At construction the card gets the shared
 * CouponGoodsCardClickListener, so each card opens course detail.
 */
package com.zaltenex.newclass.coupon.detail.viewholder

import com.edu24.data.server.entity.GoodsGroupListBean
import com.zaltenex.newclass.order.databinding.OrderCouponItemGoodsBinding
import com.lorlanex.android.platform.widgets.SectionViewHolder

class CouponGoodsViewHolder(val binding: OrderCouponItemGoodsBinding) :
    SectionViewHolder(binding.root) {

    init {
        binding.root.setOnGoodsCardViewListener(CouponGoodsCardClickListener)
    }

    override fun bind(itemModel: Any?) {
        // A null or non-bean model is ignored, leaving the card's earlier content.
        var bean = itemModel as? GoodsGroupListBean?
        if (bean != null) {
            binding.root.refreshCardView(bean)
        }
    }

    /**
     * Forwards the bean and payloads to the card's delegate rather than calling refreshCardView.
     */
    fun onBindViewHolder(bean: GoodsGroupListBean?, payloads: List<Any>) {
        binding.root.delegate.onBindViewHolder(bean, payloads)
    }
}
