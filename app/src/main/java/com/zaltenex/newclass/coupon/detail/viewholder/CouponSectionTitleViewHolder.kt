package com.zaltenex.newclass.coupon.detail.viewholder

import com.zaltenex.newclass.order.databinding.OrderItemSectionTitleBinding
import com.lorlanex.android.platform.widgets.SectionViewHolder

/** A section title of the coupon detail list ("适用课程"). */
class CouponSectionTitleViewHolder(val binding: OrderItemSectionTitleBinding) :
    SectionViewHolder(binding.root) {

    override fun bind(itemModel: Any?) {
        binding.tvSectionTitle.text = itemModel as? CharSequence
    }
}
