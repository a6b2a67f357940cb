/*
 * Shows one header image page, binding a URL into the wrapped ImageView, or a local default
 * drawable when no URL is given.
 */
package com.zaltenex.newclass.mall.liveinfo.livedetail.header.viewholder

import android.text.TextUtils
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zaltenex.newclass.mall.R

class LiveDetailHeaderImageViewHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView) {
    fun bind(url: String?) {
        // A null or empty URL shows the default header drawable at once; otherwise Glide loads the
        // URL, showing a different placeholder until it finishes.
        if(TextUtils.isEmpty(url)) {
            imageView.setImageResource(R.drawable.mall_live_detail_default_header)
        } else {
            Glide.with(itemView.context)
                .load(url)
                .placeholder(R.drawable.mall_default_hqwx)
                .into(imageView)
        }
    }
}
