/*
 * Drives a multi-type RecyclerView list for the live detail screen. getItemViewType asks each
 * Visitable item for its type(), and onCreateViewHolder maps that type to a subscribe, teacher or
 * intro view holder inflated through view binding. Full binding is delegated to the base adapter.
 * A partial rebind with the "refresh_follow_state" payload only updates a teacher row's follow
 * state instead of rebinding the whole item.
 */
package com.zaltenex.newclass.mall.liveinfo.livedetail.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zaltenex.newclass.mall.databinding.ItemGoodsLiveIntroduceLayoutBinding
import com.zaltenex.newclass.mall.databinding.ItemGoodsLiveSubscribeLayoutBinding
import com.zaltenex.newclass.mall.databinding.ItemGoodsLiveTeacherInfoLayoutBinding
import com.zaltenex.newclass.mall.liveinfo.livedetail.viewholder.intro.LiveIntroModel
import com.zaltenex.newclass.mall.liveinfo.livedetail.viewholder.intro.LiveIntroViewHolder
import com.zaltenex.newclass.mall.liveinfo.livedetail.viewholder.subscribe.LiveSubscribeModel
import com.zaltenex.newclass.mall.liveinfo.livedetail.viewholder.subscribe.LiveSubscribeViewHolder
import com.zaltenex.newclass.mall.liveinfo.livedetail.viewholder.teacher.LiveTeacherModel
import com.zaltenex.newclass.mall.liveinfo.livedetail.viewholder.teacher.LiveTeacherViewHolder
import com.lorlanex.android.platform.model.Visitable
import com.lorlanex.android.platform.widgets.AbstractMultiRecycleViewAdapter

/**
 * 直播详情adapter
 */
class GoodsLiveDetailAdapter(context: Context) : AbstractMultiRecycleViewAdapter<Visitable>(context) {
    /**
     * Any type other than the three model ITEM_TYPE values throws, so every item put in the list
     * must report one of them from type().
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            LiveSubscribeModel.ITEM_TYPE -> {
                val vb = ItemGoodsLiveSubscribeLayoutBinding.inflate(LayoutInflater.from(mContext), parent, false)
                LiveSubscribeViewHolder(vb)
            }
            LiveTeacherModel.ITEM_TYPE -> {
                val vb = ItemGoodsLiveTeacherInfoLayoutBinding.inflate(LayoutInflater.from(mContext), parent, false)
                LiveTeacherViewHolder(vb)
            }
            LiveIntroModel.ITEM_TYPE -> {
                val vb = ItemGoodsLiveIntroduceLayoutBinding.inflate(LayoutInflater.from(mContext), parent, false)
                LiveIntroViewHolder(vb)
            }
            else -> throw RuntimeException("not support itemType")
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // An empty payload list means a full rebind, which is handled by the base adapter's
        // two-argument overload.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            // Only the first payload is examined; any other payload, or this payload on a
            // non-teacher row, leaves the row as it was.
            val payload = payloads[0]
            if ("refresh_follow_state" == payload) {
                if (holder is LiveTeacherViewHolder) {
                    when (val item = getItem(position)) {
                        is LiveTeacherModel -> {
                            holder.refreshFollowState(item.liveDetailTeacherBeanInfo.author)
                        }
                    }
                }
            }
        }
    }

    /**
     * The value returned here comes back as viewType in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).type()
    }
}
