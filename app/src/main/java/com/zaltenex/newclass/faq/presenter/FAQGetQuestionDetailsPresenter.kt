/*
 * Polls the question-detail API until the AI answer is confirmed. Each response sorts the question
 * and its follow-ups into an AI-responding id set or an AI-replied id set. Replied answers are cut
 * down to plain text before the result reaches the view. The server sets the polling delay through
 * each response, and the subscription is held in compositeSubscription.
 */
package com.zaltenex.newclass.faq.presenter

import com.edu24.data.DataApiFactory
import com.edu24.data.server.faq.entity.FAQQuestionDetailInfo
import com.zaltenex.newclass.faq.detail.model.FAQAIDetailsModel
import com.zaltenex.newclass.utils.ExerciseDataConverter
import com.lorlanex.android.platform.exception.HqException
import com.lorlanex.android.platform.kt.toSubscribeWithoutLoading
import com.lorlanex.android.platform.mvp.BaseMvpPresenter
import com.lorlanex.android.service.ServiceFactory
import java.util.concurrent.TimeUnit
import rx.Observable

class FAQGetQuestionDetailsPresenter : BaseMvpPresenter<FAQGetQuestionDetailsContract.IView>(),
    FAQGetQuestionDetailsContract.IPresenter {

    /**
     * takeUntil writes this value and the next timer reads it, possibly on different threads.
     * Every response overwrites it before it is read, so the starting value of 1 is replaced
     * before any delay uses it.
     */
    @Volatile
    var pollingInterval = 1L

    override fun getQuestionDetails(categoryId: Int, productId: Long, questionId: Long) {
        val faqQuestionApi = DataApiFactory.getInstance().faqQuestionJApi
        val accountService = ServiceFactory.getAccountService()
        faqQuestionApi.getFAQQuestionDetailInfo(
            accountService.hqToken,
            categoryId,
            productId,
            questionId,
            null
        )
            .repeatWhen {
                // Each time the request completes, it runs again after pollingInterval seconds,
                // read at that moment. For example, checkAiResultTime 5 gives a 5-second wait, and
                // a response without data gives 2.
                it.concatMap { Observable.timer(pollingInterval, TimeUnit.SECONDS) }
            }
            .takeUntil {
                // 收到已确认的回答结果后结束轮询
                pollingInterval = it.data?.checkAiResultTime ?: 2L
                // takeUntil passes the matching response downstream before completing, so the
                // confirmed result still reaches the view.
                it.hasAIReplyConfirmed()
            }
            .flatMap { res ->
                val aiDetailModel = FAQAIDetailsModel()
                // Unsuccessful or empty responses still go through with an empty model, and the
                // subscriber reports the failure.
                if (res.isSuccessful && res.data != null) {
                    val data = res.data
                    // 提问的状态
                    if (data.isAIResponding()) {
                        aiDetailModel.aiRespondingSet.add(data.id)
                    } else if (data.isAIReply()) {
                        // The answer text is rewritten in place, so the view receives the cleaned
                        // version.
                        htmlHandle(data)
                        aiDetailModel.aiReplySuccessSet.add(data.id)
                    }
                    // 追问的状态
                    data.question_again_list?.apply {
                        // Follow-ups are sorted by the same rules as the main question.
                        for (item in this) {
                            if (item.isAIResponding()) {
                                aiDetailModel.aiRespondingSet.add(item.id)
                            } else if (item.isAIReply()) {
                                htmlHandle(item)
                                aiDetailModel.aiReplySuccessSet.add(item.id)
                            }
                        }
                    }
                }
                Observable.just(Pair(res, aiDetailModel))
            }
            .toSubscribeWithoutLoading(compositeSubscription, mvpView, { pair ->
                val res = pair.first
                val aiDetailsModel = pair.second

                // Every poll result arrives here, so the view can get several success calls while
                // polling continues.
                if (res.isSuccessful) {
                    mvpView.onGetQuestionDetailsSuccess(res.data, aiDetailsModel)
                } else {
                    mvpView.onGetQuestionDetailsFailure(HqException(res.message))
                }
            }, {
                // A stream error ends the polling, because repeatWhen resubscribes only on
                // completion.
                mvpView.onGetQuestionDetailsFailure(it)
            })
    }

    /**
     * 清洗数据
     *
     * 只保留回答中的文本内容, 并去除尾部多余的 \n
     */
    private fun htmlHandle(data: FAQQuestionDetailInfo) {
        if (data.question_answer != null &&
            !data.question_answer!!.content_text.isNullOrBlank()
        ) {
            val htmlElements =
                ExerciseDataConverter.parseRawHtmlToList(data.question_answer!!.content_text)

            var contentHtmlHandleStr = ""
            // Only elements of type text are joined, in order. If parsing returns null, the text
            // becomes empty and replaces the original.
            htmlElements?.forEach {
                if (it.type == "text") {
                    contentHtmlHandleStr += it.value
                }
            }

            // Trailing newlines are removed one at a time, so "abc" followed by two newlines
            // becomes "abc".
            while (contentHtmlHandleStr.endsWith("\n")) {
                val lastIndexOf = contentHtmlHandleStr.lastIndexOf("\n")
                contentHtmlHandleStr = contentHtmlHandleStr.substring(0, lastIndexOf)
            }
            data.question_answer!!.content_text = contentHtmlHandleStr
        }
    }
}
