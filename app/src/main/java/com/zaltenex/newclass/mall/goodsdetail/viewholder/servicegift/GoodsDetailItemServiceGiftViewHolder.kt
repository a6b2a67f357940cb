/*
 * Renders the service row and gift row of a goods detail section from a ServiceGiftModel. bind
 * stores the model as the tag of both row views and fills each row's text, hiding a row whose list
 * is empty. The click listeners set once in init read that tag back, so a click reports the lists
 * of the ServiceGiftModel bound most recently. Clicks go to onServiceAndGiftClickListener, which
 * can be reassigned and is skipped while null.
 */
package com.zaltenex.newclass.mall.goodsdetail.viewholder.servicegift

import android.view.View
import com.zaltenex.newclass.mall.databinding.MallGoodsDetailItemServiceGiftBinding
import com.zaltenex.newclass.mall.goodsdetail.listener.GoodsDetailClickEvent
import com.lorlanex.android.platform.widgets.SectionViewHolder

class GoodsDetailItemServiceGiftViewHolder(
    private val binding: MallGoodsDetailItemServiceGiftBinding,
    var onServiceAndGiftClickListener: GoodsDetailClickEvent.OnServiceAndGiftClickListener? = null
) : SectionViewHolder(binding.root) {

    init {
        // A tag that is missing or not a ServiceGiftModel, as before the first bind, makes the
        // click do nothing.
        this.binding.viewServiceContent.setOnClickListener(View.OnClickListener { v ->
            val model = v.tag as? ServiceGiftModel
            if (model == null) return@OnClickListener
            onServiceAndGiftClickListener?.onServiceClick(model.serviceList)
        })
        this.binding.viewPresentContent.setOnClickListener(View.OnClickListener { v ->
            val model = v.tag as? ServiceGiftModel
            if (model == null) return@OnClickListener
            onServiceAndGiftClickListener?.onGiftClick(model.giftList)
        })
    }

    override fun bind(itemModel: Any?) {
        super.bind(itemModel)
        if (itemModel is ServiceGiftModel) {
            binding.viewServiceContent.tag = itemModel
            binding.viewPresentContent.tag = itemModel
            if (itemModel.serviceList.isNotEmpty()) {
                val contentString = StringBuilder()
                val serviceIterator = itemModel.serviceList.iterator()
                while (serviceIterator.hasNext()) {
                    val goodsServiceInfo = serviceIterator.next()
                    contentString.append(goodsServiceInfo.name + " · ")
                }

                // Every name was followed by a separator, so the last one is trimmed: names A and
                // B give "A · B · ", then "A · B". The list is non-empty here, so the start index
                // is never negative.
                contentString.delete(
                    contentString.length - " · ".length,
                    contentString.length
                )
                binding.textServiceContent.text = contentString
                binding.viewServiceContent.visibility = View.VISIBLE
            } else {
                binding.viewServiceContent.visibility = View.GONE
            }
            if (itemModel.giftList.isNotEmpty()) {
                binding.viewPresentContent.visibility = View.VISIBLE
                val contentString = StringBuilder()
                // These are bit flags that each gift ORs into totalType, so repeated kinds
                // collapse and only which kinds appear matters.
                var typeBook = 0x0001
                var typeCourse = 0x0002
                var totalType = 0x0000
                val giftIterator = itemModel.giftList.iterator()
                while (giftIterator.hasNext()) {
                    val goodsGiftInfo = giftIterator.next()
                    when (goodsGiftInfo.giftType) {
                        // giftType 0 marks the course kind, and 1 or 2 marks the book kind. Other
                        // values set nothing, so a list of only unknown types leaves the row
                        // visible with empty text.
                        0 -> totalType = totalType or typeCourse;

                        1, 2 -> totalType = totalType or typeBook
                        else -> {

                        }
                    }
                }
                // The book label comes first. For example, types [1, 0, 2] give totalType 3, and
                // both labels are shown joined by the separator.
                if ((totalType and typeBook) != 0) {
                    contentString.append("图书")
                }
                if ((totalType and typeCourse) != 0) {
                    if (contentString.isNotEmpty()) {
                        contentString.append(" · ")
                    }
                    contentString.append("其他课程")
                }
                binding.textPresentContent.text = contentString
            } else {
                binding.viewPresentContent.visibility = View.GONE
            }
        }
    }
}
