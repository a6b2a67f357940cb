/*
 * Base for robot answer rows that can show a virtual teacher: subclasses supply an avatar gif view
 * and a click view. The three-argument bind shows or hides the gif and, when the item allows it,
 * wires clicks to open a video for that question. The single-argument bind does nothing here, so
 * subclasses fill their text there while this class handles gif and click. The click subscription
 * is per-holder state, cleared on each three-argument bind.
 */
package com.zaltenex.newclass.faq.detail.viewholder

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.edu24.data.server.faq.entity.FAQQuestionDetailInfo
import com.zaltenex.newclass.faq.detail.listener.IFaqVideoListener
import com.zaltenex.newclass.faq.listener.IOpenVideoListener
import com.zaltenex.newclass.faq.params.FaqVideoParams
import com.lorlanex.android.platform.widgets.SectionViewHolder
import com.lorlanex.android.studycenter.R
import com.jakewharton.rxbinding.view.RxView
import java.util.concurrent.TimeUnit
import rx.Subscription

/**
 * <pre>
 *     desc   : faq显示虚拟老师点击
 * </pre>
 */
abstract class FAQVideoViewHolder(val itemView: View,
                                  val faqVideoListener: IFaqVideoListener,
                                  val videActivity: IOpenVideoListener) :
    SectionViewHolder(itemView) {

    /**
     * Held so the click stream from a previous bind can be cancelled when the holder is reused for
     * another item.
     */
    private var clickSubscription: Subscription? = null

    abstract fun getVideoClickView(): View?
    abstract fun getGifView(): ImageView?

    override fun bind(itemModel: Any?) {

    }

    override fun bind(itemModel: Any?, adapterPosition: Int, positionInSection: Int) {
        super.bind(itemModel, adapterPosition, positionInSection)
        if (itemModel is FAQQuestionDetailInfo) {
            if (itemModel.isShowGif()) {
                getGifView()?.visibility = View.VISIBLE
                getGifView()?.let {
                    Glide.with(itemView.getContext())
                        .asGif()
                        .load(R.drawable.study_center_faq_virtual_human)
                        .into(it)
                }
            } else {
                // GONE rather than INVISIBLE, so the gif takes no space on rows that don't show
                // it.
                getGifView()?.visibility = View.GONE
            }
            // Dropped before any new wiring; otherwise a recycled holder would keep the earlier
            // subscription, whose callback captured the previous item's id and text.
            clickSubscription?.unsubscribe()
            clickSubscription = null
            // Only the value 1 enables clicks; any other value leaves the subscription null, so
            // tapping the click view opens nothing from here.
            if (itemModel.isCanUseVirtualTeacher == 1) {
                // throttleFirst passes the first click and drops any others within the following
                // second, so a quick double tap opens one video, not two.
                getVideoClickView()?.let { it ->
                    clickSubscription = RxView.clicks(it)
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe{
                        // 显示播放视频
                        videActivity.openVideo(
                            FaqVideoParams().apply {
                                // isFirst is 0 for opens from this row; videoPlayText is null when
                                // the item has no answer.
                                isFirst = 0
                                questionId = itemModel.id
                                videoPlayText = itemModel.question_answer?.content_text
                            }
                        )
                    }
                }
            }

        }

    }
}
