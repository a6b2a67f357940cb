/*
 * Shows a fixed list of delivery groups in a RecyclerView, with one row per
 * OrderDeliveryGroupModel, inflated through view binding. The list is set once at construction and
 * never changed, so new data needs a new adapter. confirmListener is passed to every view holder.
 */
package com.zaltenex.newclass.order.delivery.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zaltenex.newclass.order.databinding.OrderDeliveryListItemOrderInfoBinding
import com.zaltenex.newclass.order.delivery.list.model.OrderDeliveryGroupModel
import com.zaltenex.newclass.order.delivery.list.viewholder.OrderDeliveryGroupViewHolder
import com.lorlanex.android.order.data.delivery.UserBuyDeliveryListRes

class OrderDeliveryGroupAdapter(
    private val list: List<OrderDeliveryGroupModel>,
    private val confirmListener: (UserBuyDeliveryListRes.DataBean) -> Unit
) : RecyclerView.Adapter<OrderDeliveryGroupViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): OrderDeliveryGroupViewHolder {
        val itemBinding = OrderDeliveryListItemOrderInfoBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        // Every holder gets the same confirmListener that the presenter received at construction.
        return OrderDeliveryGroupViewHolder(
            itemBinding,
            confirmListener
        )
    }

    override fun onBindViewHolder(holder: OrderDeliveryGroupViewHolder, position: Int) {
        // Binding only passes the model, and the view holder decides how the row renders.
        holder.bind(list[position])
    }

    override fun getItemCount(): Int = list.size
}
