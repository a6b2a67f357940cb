/*
 * A guide list item whose type is the adapter's ITEM_TYPE_QTYPE constant. It holds a nullable list
 * of child items and keeps the click listener it also passes to the base class.
 */
package com.zaltenex.newclass.cspro.questionset.model

import android.view.View
import com.zaltenex.newclass.cspro.questionset.adapter.ChapterExerciseGuideAdapter

class GuideQuestionQTypeModel : GuideListGroupItem {
    // 子item列表
    var dataList: List<GuideListGroupItem>? = null

    // item点击事件监听器
    val listener: View.OnClickListener?

    constructor(listener: View.OnClickListener?) : super(listener) {
        this.listener = listener
    }

    override fun type(): Int {
        return ChapterExerciseGuideAdapter.ITEM_TYPE_QTYPE
    }

}
