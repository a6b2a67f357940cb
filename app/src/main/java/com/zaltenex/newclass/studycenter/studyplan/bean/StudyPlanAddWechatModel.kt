/*
 * Wraps a nullable WechatSaleBean and an order id as a Visitable item whose type() is
 * locationType, which starts at 2.
 */
package com.zaltenex.newclass.studycenter.studyplan.bean

import com.edu24.data.server.wechatsale.entity.WechatSaleBean
import com.lorlanex.android.platform.model.Visitable

class StudyPlanAddWechatModel(
    val wechatSaleBean: WechatSaleBean?,
    val orderId: Long
) : Visitable {

    var locationType: Int = 2
    override fun type(): Int {
        return locationType
    }
}
