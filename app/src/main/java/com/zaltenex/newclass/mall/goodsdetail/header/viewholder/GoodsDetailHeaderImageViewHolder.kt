/*
 * Binds one goods-detail header image: Glide loads the URL, using the item view's context, into a
 * GoodsDetailImageViewTarget that wraps ivHeaderImage.
 */
package com.zaltenex.newclass.mall.goodsdetail.header.viewholder

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.zaltenex.newclass.mall.databinding.MallGoodsDetailHeaderImageBinding

class GoodsDetailHeaderImageViewHolder(val binding: MallGoodsDetailHeaderImageBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(url: String) {
        Glide.with(itemView.context)
            .load(url)
            .into(GoodsDetailImageViewTarget(binding.ivHeaderImage))
    }
}
