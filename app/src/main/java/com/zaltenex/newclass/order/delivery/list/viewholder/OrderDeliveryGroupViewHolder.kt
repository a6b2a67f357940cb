/*
 * Renders one order's delivery group as a list row: a header with the order summary, recipient
 * address and confirm or modify actions, above a nested vertical list of delivery items. The click
 * listeners are set once in init and read the current data from each view's tag, which bind
 * refreshes on every call, so bind must run before any click is handled. The expand state is
 * stored on the model, so it survives view recycling. Confirmation itself is handed to the
 * supplied callback.
 */
package com.zaltenex.newclass.order.delivery.list.viewholder

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.edu24.data.server.entity.UserAddressDetailBean
import com.zaltenex.newclass.address.UserAddressDetailActivity
import com.zaltenex.newclass.order.R
import com.zaltenex.newclass.order.activity.OrderDetailActivity
import com.zaltenex.newclass.order.databinding.OrderDeliveryListItemBinding
import com.zaltenex.newclass.order.databinding.OrderDeliveryListItemOrderInfoBinding
import com.zaltenex.newclass.order.delivery.list.model.OrderDeliveryGroupModel
import com.lorlanex.android.order.data.delivery.UserBuyDeliveryListRes

/**
 * @description: 订单发货信息分组 viewHolder
 *
 */
class OrderDeliveryGroupViewHolder(
    internal val vb: OrderDeliveryListItemOrderInfoBinding,
    confirmListener: (UserBuyDeliveryListRes.DataBean) -> Unit
) :
    RecyclerView.ViewHolder(vb.root) {

    init {
        vb.recyclerView.layoutManager =
            LinearLayoutManager(itemView.context, RecyclerView.VERTICAL, false)

        // Branches on the model's current isExpand and only then flips it; writing it back to the
        // model lets later bind calls restore the same state.
        vb.tvMoreInfo.setOnClickListener {
            val tag = it.tag as OrderDeliveryGroupModel
            if (tag.isExpand) {
                vb.recyclerView.visibility = View.GONE
                vb.tvMoreInfo.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.order_ic_delivery_expend,
                    0
                )
            } else {
                vb.recyclerView.visibility = View.VISIBLE
                vb.tvMoreInfo.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.order_ic_delivery_collapse,
                    0
                )
            }
            tag.isExpand = !tag.isExpand
        }

        // Copies the recipient fields from the bound bean into a new UserAddressDetailBean and
        // opens the address screen with both order ids; the view's context must be an Activity or
        // the cast throws.
        vb.tvModify.setOnClickListener {
            val tag = it.tag as OrderDeliveryGroupModel
            val address = UserAddressDetailBean()
            address.name = tag.bean.name
            address.mobile = tag.bean.mobile
            address.address = tag.bean.address
            address.addressDetail = tag.bean.addressDetail
            UserAddressDetailActivity.showActivity(
                it.context as Activity, address, tag.bean.mOrderId,
                tag.bean.orderId
            )
        }

        // The tag here is the bean, not the model, matching what bind stores on tvConfirm.
        vb.tvConfirm.setOnClickListener {
            confirmListener.invoke(it.tag as UserBuyDeliveryListRes.DataBean)
        }

        // The tag is the order id set in bind.
        vb.llOrderInfo.setOnClickListener {
            OrderDetailActivity.start(it.context, it.tag as Long)
        }
    }

    fun bind(model: OrderDeliveryGroupModel) {
        // 0: no address confirmation needed, 1: address can still be confirmed
        if (model.bean.addressConfirmStatus == 0) {
            // With status 0 the header is hidden and the item list is always shown, whatever
            // isExpand holds.
            vb.clOrderInfo.visibility = View.GONE
            vb.recyclerView.visibility = View.VISIBLE
        } else {
            vb.clOrderInfo.visibility = View.VISIBLE
            if (model.bean.addressConfirmStatus == 1) {
                vb.tvModify.visibility = View.VISIBLE
                vb.tvConfirm.isEnabled = true
                vb.tvConfirm.text = "确认"
                vb.tvConfirm.setFillColor(0xFF366DE8.toInt())
            } else {
                // Any status other than 0 or 1 is shown as already confirmed: modify is hidden and
                // the button is disabled.
                vb.tvModify.visibility = View.GONE
                vb.tvConfirm.setFillColor(0x4C366DE8)
                vb.tvConfirm.isEnabled = false
                vb.tvConfirm.text = "已确认"
            }

            vb.tvOrderTitle.text = model.bean.orderName
            vb.tvOrderPrice.text = "￥" + model.bean.orderMoney
            vb.tvName.text = "姓名：" + model.bean.name
            vb.tvPhone.text = "电话：" + model.bean.mobile
            // Commas in the detail become spaces, then the address is appended, so "A,B" and "Road
            // 1" give "A B Road 1"; a null detail leaves a leading space.
            vb.tvAddress.text =
                (model.bean.addressDetail?.replace(",", " ") ?: "") + " " + model.bean.address
            if (model.isExpand) {
                vb.tvMoreInfo.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.order_ic_delivery_collapse,
                    0
                )
                vb.recyclerView.visibility = View.VISIBLE
            } else {
                vb.tvMoreInfo.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.order_ic_delivery_expend,
                    0
                )
                vb.recyclerView.visibility = View.GONE
            }
        }

        // A new adapter is built on every bind, so the nested list always reads the model that was
        // just bound.
        vb.recyclerView.adapter = DeliveryItemAdapter(model)

        vb.tvMoreInfo.tag = model
        vb.tvModify.tag = model
        vb.tvConfirm.tag = model.bean
        vb.llOrderInfo.tag = model.bean.orderId
    }

    inner class DeliveryItemAdapter(val model: OrderDeliveryGroupModel) :
        RecyclerView.Adapter<DeliveryItemViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeliveryItemViewHolder {
            return DeliveryItemViewHolder(
                OrderDeliveryListItemBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )
        }

        override fun onBindViewHolder(holder: DeliveryItemViewHolder, position: Int) {
            // A null entry at a position leaves that holder unbound; the status is passed on so
            // item rows can reflect it.
            model.bean.userBuyDeliveryList?.get(position)?.let {
                holder.bind(it, position, model.bean.addressConfirmStatus)
            }
        }

        override fun getItemCount(): Int {
            // A null delivery list counts as zero rows.
            return model.bean.userBuyDeliveryList?.size ?: 0
        }

    }
}
