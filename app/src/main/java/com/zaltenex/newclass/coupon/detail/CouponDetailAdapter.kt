/*
 * Shows a coupon's detail screen as one list with three row types: the coupon itself, a section
 * title, and goods items. Rows are created per view type and bound from the sections held by
 * SectionAdapter. A "time" payload lets goods rows update in place without a full rebind.
 * isNeedRefreshList lets callers check whether any loaded goods row is in a limited-time discount.
 */
package com.zaltenex.newclass.coupon.detail

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import com.edu24.data.server.entity.GoodsGroupListBean
import com.zaltenex.newclass.coupon.detail.model.TYPE_COUPON_DETAIL
import com.zaltenex.newclass.coupon.detail.model.TYPE_GOODS
import com.zaltenex.newclass.coupon.detail.model.TYPE_SECTION_TITLE
import com.zaltenex.newclass.coupon.detail.viewholder.CouponDetailViewHolder
import com.zaltenex.newclass.coupon.detail.viewholder.CouponGoodsViewHolder
import com.zaltenex.newclass.coupon.detail.viewholder.CouponSectionTitleViewHolder
import com.zaltenex.newclass.order.databinding.OrderCouponItemDetailBinding
import com.zaltenex.newclass.order.databinding.OrderCouponItemGoodsBinding
import com.zaltenex.newclass.order.databinding.OrderItemSectionTitleBinding
import com.lorlanex.android.platform.widgets.SectionAdapter
import com.lorlanex.android.platform.widgets.SectionViewHolder

class CouponDetailAdapter : SectionAdapter() {
    /**
     * Each view type gets its own binding and holder. Unknown types throw, so any new row type
     * added to the model needs a branch here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_COUPON_DETAIL -> {
                val viewBinding = OrderCouponItemDetailBinding.inflate(inflater, parent, false)
                CouponDetailViewHolder(viewBinding)
            }
            TYPE_GOODS -> {
                val viewBinding = OrderCouponItemGoodsBinding.inflate(inflater, parent, false)
                CouponGoodsViewHolder(viewBinding)
            }
            TYPE_SECTION_TITLE -> {
                val viewBinding = OrderItemSectionTitleBinding.inflate(inflater, parent, false)
                CouponSectionTitleViewHolder(viewBinding)
            }
            else -> throw IllegalArgumentException("error view type:$viewType")
        }
    }

    /**
     * Positions with no item are skipped, so the holder keeps whatever it showed before.
     */
    override fun onBindViewHolder(holder: SectionViewHolder, position: Int) {
        val item = getItem(position)
        item?.let {
            holder.bind(it)
        }
    }

    override fun onBindViewHolder(
        holder: SectionViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // An empty payload list means a full rebind, which goes through the two-argument overload.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
            return
        }

        // Only the first payload is read, cast to CharSequence. It acts only when it equals "time"
        // and the row is a goods row. Any other payload is ignored and does not fall back to a
        // full rebind.
        if (TextUtils.equals("time", payloads[0] as CharSequence) && holder is CouponGoodsViewHolder) {
            val data = getItem(position)
            // Only goods in a limited-time discount or a group-buy activity get the partial
            // update. Other goods rows are left as they are.
            if (data is GoodsGroupListBean && (data.isDiscountedLimit || data.isGroupBuyActivity)) {
                holder.onBindViewHolder(data, payloads)
            }
        }
    }

    /**
     * Returns true when any TYPE_GOODS section holds at least one item with isDiscountedLimit set.
     * Group-buy items alone do not count. Null or empty sections give false.
     */
    fun isNeedRefreshList(): Boolean {
        var needRefresh = false
        val mPairs = mPairs
        if (mPairs != null && mPairs.isNotEmpty()) {
            for (pair in mPairs) {
                val key = pair.first
                if (key == TYPE_GOODS) {
                    // This relies on TYPE_GOODS sections always holding GoodsGroupListBean lists,
                    // as the presenter builds them.
                    val goodsValues = pair.second as MutableList<GoodsGroupListBean>
                    for (goodsGroupListBean in goodsValues) {
                        if (goodsGroupListBean.isDiscountedLimit) {
                            needRefresh = true
                            break
                        }
                    }
                }
            }
            return needRefresh
        }

        return false
    }
}
