/*
 * Shows group-buy data in a section list row by handing the GroupBuyModel fields and the click
 * listener to the binding's root view, and passes refresh, pause, resume and destroy calls
 * straight through to that same root view. The root view holds the displayed state, while the
 * holder keeps only the binding and the listener.
 */
package com.zaltenex.newclass.mall.goodsdetail.viewholder.groupbuy

import com.zaltenex.newclass.mall.databinding.MallGoodsDetailItemGroupBuyBinding
import com.zaltenex.newclass.mall.goodsdetail.listener.GoodsDetailClickEvent
import com.lorlanex.android.platform.widgets.SectionViewHolder
import com.yy.android.educommon.log.YLog

class GoodsDetailGroupBuyViewHolder(private val binding: MallGoodsDetailItemGroupBuyBinding,
                                    private var groupBuyListener: GoodsDetailClickEvent.GroupBuyListener? = null
) : SectionViewHolder(binding.root){

    override fun bind(itemModel: Any?) {
        super.bind(itemModel)
        // Models of any other type are ignored after the base bind, so the row keeps whatever it
        // showed before.
        if (itemModel is GroupBuyModel) {
            binding.root.setPinTuanGroupData(itemModel.goodsPintuanGroupInfo, itemModel.isHasCantuanOrPintuan,
                itemModel.pintuanNum)
            binding.root.setGroupListenerListener(groupBuyListener)
        }
    }

    /**
     * 将拼团信息刷新为成功状态
     */
    fun refreshGroupBuySuccess() {
        binding.root.setPinTuanSuccess();
    }

    fun pauseGroupBuyView() {
        YLog.info(this, "keepon pauseGroupBuyView ");
        binding.root.pause();
    }

    fun resumeGroupBuyView() {
        binding.root.resume();

    }

    fun destroyGroupBuyView() {
        YLog.info(this, "keepon destroyGroupBuyView ");

        binding.root.onDestroy();
    }
}
