/*
 * Renders a goods detail coupon row. bind fills a container with coupon condition chips and stores
 * the CouponModel as the tag of the more button. The click handler set up in init reads that tag
 * back, so clicks do nothing until a model has been bound.
 */
package com.zaltenex.newclass.mall.goodsdetail.viewholder.coupon

import android.view.LayoutInflater
import android.view.ViewGroup

import com.zaltenex.newclass.mall.databinding.MallGoodsDetailItemCouponGroupBinding
import com.zaltenex.newclass.mall.databinding.MallGoodsDetailItemCouponBinding
import com.zaltenex.newclass.mall.goodsdetail.listener.GoodsDetailClickEvent
import com.lorlanex.android.platform.utils.DisplayUtils
import com.lorlanex.android.platform.widgets.SectionViewHolder

class GoodsDetailItemCouponGroupViewHolder(
        private val binding: MallGoodsDetailItemCouponGroupBinding,
        var onCouponClickListener: GoodsDetailClickEvent.OnCouponClickListener? = null
) : SectionViewHolder(binding.root) {

    init {
        binding.tvCouponMore.setOnClickListener {
            val couponModel = it.tag as? CouponModel
            if (couponModel != null) {
                // The listener gets the full list, not just the chips shown: with five coupons,
                // all five are passed.
                onCouponClickListener?.onCouponClick(couponModel.couponList)
            }
        }
    }

    override fun bind(itemModel: Any?) {
        super.bind(itemModel)

        if (itemModel is CouponModel) {
            // Show at most two coupons
            var couponCount = itemModel.couponList.size
            // With five coupons this caps to 2, one coupon stays 1, and an empty list adds no
            // chips.
            if (couponCount > 2) {
                couponCount = 2
            }
            // Holders are recycled, so this drops chips left from an earlier bind; without it the
            // chips would pile up.
            binding.llContainer.removeAllViews()
            for (i in 0 until couponCount) {
                val couponItemBinding = MallGoodsDetailItemCouponBinding.inflate(LayoutInflater.from(itemView.context), binding.llContainer, false)
                couponItemBinding.root.text = itemModel.couponList[i].couponConditionTips
                with(couponItemBinding.root.layoutParams as ViewGroup.MarginLayoutParams) {
                    // Only chips after the first get the 6 dp start gap, which keeps the first
                    // chip flush with the container.
                    if (i >= 1) {
                        this.marginStart = DisplayUtils.dip2px(itemView.context,6f)
                    }
                }
                binding.llContainer.addView(couponItemBinding.root)
            }
            binding.tvCouponMore.setTag(itemModel)
        }
    }
}
