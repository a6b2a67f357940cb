/*
 * Handles the add button of the dialog opened by WechatClickableSpan, reading the sale bean and
 * order id from that span's model rather than from the arguments it is passed.
 */
package com.zaltenex.newclass.studycenter.studyplan.adapter.viewholder

import android.view.View
import com.edu24.data.server.wechatsale.entity.ISaleBean
import com.lorlanex.android.wechatsale.listener.OnWechatAddClickListener
import com.lorlanex.android.wechatsale.util.WechatSaleUtil

/**
 * 添加微信弹窗中添加按钮的点击处理
 */
class WechatAddClickListener(private val span: WechatClickableSpan) : OnWechatAddClickListener {

    override fun onAddClicked(view: View?, iSaleBean: ISaleBean?) {
        // The click is ignored when the model's bean is not an ISaleBean, including when it is
        // null.
        if (span.model.wechatSaleBean is ISaleBean) {
            WechatSaleUtil.handleAddWechatButtonClick(span.holder.itemView.context, "课前准备", span.model.wechatSaleBean as ISaleBean, span.model.orderId)
        }
    }
}
