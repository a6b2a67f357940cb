/*
 * Fills one delivery row from a UserBuyDelivery record and opens the detail screen when the row is
 * tapped. bind stores the record in itemView.tag, and the click listener set in init reads it back
 * from there, so bind must run before any tap. Goods rows are rebuilt on every bind. There is one
 * row per entry of sameDeliveryNoList when it has two or more entries, otherwise a single row
 * showing dealobjName. Divider visibility depends on the row's position and on
 * addressConfirmStatus, and the carrier text depends on status.
 */
package com.zaltenex.newclass.order.delivery.list.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.edu24.data.server.entity.UserBuyDelivery
import com.zaltenex.newclass.order.delivery.DeliveryDetailActivity
import com.zaltenex.newclass.order.databinding.OrderDeliveryListItemBinding
import com.zaltenex.newclass.order.databinding.OrderDeliveryListItemGoodBinding

class DeliveryItemViewHolder(private val binding: OrderDeliveryListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

    init {
        // Item跳转详情页面
        itemView.setOnClickListener {
            val context = it.context
            val item = it.tag
            // The cast throws if the tag holds anything other than the UserBuyDelivery set in
            // bind.
            item as UserBuyDelivery
            DeliveryDetailActivity.showActivity(context, item)
        }
    }

    fun bind(itemModel: UserBuyDelivery,  position: Int, addressConfirmStatus: Int) {
        itemView.tag = itemModel
        // The top divider is hidden only for the first row when addressConfirmStatus is 0. For
        // example, position 0 with status 1 shows it, and every later position shows it.
        if (position == 0) {
            if (addressConfirmStatus == 0) {
                binding.vItemDivider.visibility = View.INVISIBLE
            } else {
                binding.vItemDivider.visibility = View.VISIBLE
            }
        } else {
            binding.vItemDivider.visibility = View.VISIBLE
        }
        binding.tvSecondCategoryName.text = itemModel.secondCategoryName
        // A recycled holder still holds the goods rows from its previous item, so they are cleared
        // before new ones are added.
        binding.llContainer.removeAllViews()
        val sameDeliveryNoList = itemModel.sameDeliveryNoList
        // A null, empty or one-element list goes to the else branch, which shows a single row with
        // dealobjName.
        if (sameDeliveryNoList?.isNotEmpty() == true && sameDeliveryNoList.size != 1) {
            sameDeliveryNoList.forEach { // 物流信息相同的好
                val goodItemBinding = OrderDeliveryListItemGoodBinding
                        .inflate(LayoutInflater.from(itemView.context))
                val params = ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                )

                goodItemBinding.root.text = it.objName
                binding.llContainer.addView(goodItemBinding.root, params)
            }
        } else {
            val goodItemBinding = OrderDeliveryListItemGoodBinding
                    .inflate(LayoutInflater.from(itemView.context))
            val params = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            )

            goodItemBinding.root.text = itemModel.dealobjName
            binding.llContainer.addView(goodItemBinding.root, params)
        }
        binding.tvDeliveryStatus.text = itemModel.statusDescription
        // Only status 200 shows the divider and the text "deliveryTypeName:deliveryNo". Other
        // statuses clear the text so a recycled row never keeps stale carrier details.
        if (itemModel.status == 200) {
            binding.vDivider.visibility = View.VISIBLE
            binding.tvDeliveryCompany.text = "${itemModel.deliveryTypeName}:${itemModel.deliveryNo}"
        } else {
            binding.vDivider.visibility = View.INVISIBLE
            binding.tvDeliveryCompany.text = null
        }
    }

}
