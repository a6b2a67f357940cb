/*
 * Shared click handler for goods cards that opens the goods course detail screen through
 * AppRouter. It passes the clicked item's id, course type and content, plus fixed area and action
 * labels naming this page and list.
 */
package com.zaltenex.newclass.coupon.detail.viewholder

import android.view.View
import com.edu24.data.server.entity.GoodsGroupListBean
import com.lorlanex.android.goodscardview.GoodsCardViewDelegate.OnGoodsCardViewListener
import com.lorlanex.android.service.AppRouter

object CouponGoodsCardClickListener : OnGoodsCardViewListener {
    override fun onGoodsCardViewClicked(itemView: View, data: GoodsGroupListBean) {
        val context = itemView.context
        val goodsId = data.id
        val courseType = data.courseType
        val goodsContent = data.content
        val area = "优惠详情页"
        val action = "课程列表"
        AppRouter.startGoodsCourseDetailAct(
            context,
            goodsId,
            courseType,
            goodsContent,
            area,
            action
        )
    }
}
