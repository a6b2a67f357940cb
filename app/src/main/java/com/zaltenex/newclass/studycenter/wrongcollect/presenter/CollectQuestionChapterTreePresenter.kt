/*
 * Fetches the user's collected-question chapter tree on an IO thread and hands the result to the
 * ChapterKnowledgeContract view on the main thread. getChapterTree passes its four arguments
 * straight to the study-center API, and the subscription joins the presenter's
 * compositeSubscription. A successful response delivers its data; a failed response or a stream
 * error both end in onGetChapterTreeByTypeFailure.
 */
package com.zaltenex.newclass.studycenter.wrongcollect.presenter

import com.edu24.data.DataApiFactory
import com.edu24.data.server.cspro.response.CSProChapterKnowledgeRes
import com.lorlanex.android.platform.exception.HqException
import com.lorlanex.android.platform.mvp.BaseMvpPresenter
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * @Description 获取收藏章节树
 */
class CollectQuestionChapterTreePresenter : BaseMvpPresenter<ChapterKnowledgeContract.IView>(), ChapterKnowledgeContract.IPresenter<ChapterKnowledgeContract.IView> {
    override fun getChapterTree(
        passport: String?, categoryId: Int?, goodsId: Int?, isAl: Int?) {
        compositeSubscription.add(DataApiFactory.getInstance().studyCenterApi.getUserCollectQuestionChapterTree(passport, categoryId, goodsId, isAl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Subscriber<CSProChapterKnowledgeRes>() {
                    override fun onCompleted() {}
                    override fun onError(e: Throwable?) {
                        // Results that arrive after the view is gone or inactive are dropped
                        // rather than delivered.
                        if (mvpView?.isActive() == true) {
                            mvpView?.onGetChapterTreeByTypeFailure(e)
                        }
                    }

                    override fun onNext(knowledgeRes: CSProChapterKnowledgeRes) {
                        if (mvpView?.isActive() == true) {
                            if (knowledgeRes.isSuccessful) {
                                mvpView?.onGetChapterTreeByTypeSuccess(knowledgeRes.data)
                            } else {
                                // An unsuccessful response becomes an HqException carrying the
                                // server message, so the view handles it through the same failure
                                // callback as a network error.
                                mvpView?.onGetChapterTreeByTypeFailure((HqException(knowledgeRes.message)))
                            }
                        }
                    }
                })
        )
    }
}
