/*
 * A guide list item that always reports type 3 and holds the integers pro and max. It keeps the
 * click listener in its own field as well as passing it to the base class.
 */
package com.zaltenex.newclass.cspro.questionset.model

import android.view.View

class GuideQuestionNumModel: GuideListGroupItem {
    companion object {
        const val ITEM_TYPE = 3     // 题量推荐item
    }

    // item 类型
    override fun type(): Int {
        return ITEM_TYPE
    }

    var pro = 0
    var max = 0

    // item点击事件监听器
    val listener: View.OnClickListener?

    constructor(listener: View.OnClickListener?) : super(listener){
        this.listener = listener
    }
}
