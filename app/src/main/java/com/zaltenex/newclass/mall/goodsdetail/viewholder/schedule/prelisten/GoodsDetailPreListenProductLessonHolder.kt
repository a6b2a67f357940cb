/*
 * Binds one lesson row under a pre-listen course. It shows the lesson title and sets a click
 * handler on the pre-listen button. That handler logs a stat event and then opens trial video
 * playback for the lesson.
 */
package com.zaltenex.newclass.mall.goodsdetail.viewholder.schedule.prelisten

import com.zaltenex.newclass.mall.databinding.MallGoodsDetailItemTryListenProductLessonBinding
import com.lorlanex.android.platform.stat.StatAgent
import com.lorlanex.android.platform.widgets.SectionViewHolder
import com.lorlanex.android.service.AppRouter

/**
 *
 * 商品详情页，试听课程下的课节item
 *
 */
class GoodsDetailPreListenProductLessonHolder(private val biding: MallGoodsDetailItemTryListenProductLessonBinding) :
    SectionViewHolder(biding.root) {

    override fun bind(itemModel: Any?) {
        super.bind(itemModel)
        if (itemModel is PreListenProductLessonModel) {
            val lesson = itemModel.lesson
            biding.tvLessonName.text = lesson.title
            // The listener is replaced on every bind, so a tap always uses the lesson and group
            // bound most recently.
            biding.tvPreListen.setOnClickListener {
                StatAgent.onEvent(it.context, "Home_CourseDetail_CourseCatalogue_LessonsPage_clickAudition")
                // groupId is a Long narrowed with toInt(), which keeps only its low 32 bits; the
                // two nulls and 0L are passed as fixed values.
                AppRouter.startTrialVideoPlay(
                    it.context, null, null,
                    lesson.lesson_id, lesson.courseId.toInt(),
                    0L, itemModel.groupId.toInt()
                )
            }
        }
    }
}
