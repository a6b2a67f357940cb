/*
 * Binds a sale bean into the embedded WeChat sale layout, passing a fixed page label and false,
 * then attaches the add-click listener to that layout.
 */
package com.zaltenex.newclass.mall.goodsdetail.viewholder.wechatsale

import com.edu24.data.server.wechatsale.entity.ISaleBean
import com.zaltenex.newclass.mall.databinding.MallGoodsDetailItemWechatSaleBinding
import com.lorlanex.android.platform.widgets.SectionViewHolder
import com.lorlanex.android.wechatsale.listener.OnWechatAddClickListener

/**
 * 课程详情-专属老师
 */
class GoodsDetailItemWeChatSaleViewHolder(
        binding: MallGoodsDetailItemWechatSaleBinding,
        onWechatAddClickListener: OnWechatAddClickListener? = null
) : SectionViewHolder(binding.root) {


    private val binding: MallGoodsDetailItemWechatSaleBinding = binding

    /**
     * This is public and mutable but is read only inside bind, so a new value takes effect on the
     * next bind.
     */
    var onWechatAddClickListener: OnWechatAddClickListener? = onWechatAddClickListener

    override fun bind(itemModel: Any?) {
        super.bind(itemModel)
        // Any other model, null included, leaves the layout untouched after the base bind.
        if (itemModel is ISaleBean) {
            binding.wechatSaleLayout.bindData(itemModel, "课程详情页",false)
            binding.wechatSaleLayout.setWechatAddClickListener(onWechatAddClickListener)
        }
    }
}
