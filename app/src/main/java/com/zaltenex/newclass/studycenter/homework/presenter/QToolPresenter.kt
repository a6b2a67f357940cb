/*
 * Sends question-collection and error-question requests for the MVP view through the study-center
 * API, each authenticated by the account service's hqToken. Every request runs on the io
 * scheduler, delivers its result on the main thread, and its subscription is added to
 * compositeSubscription. Collection and removal show loading when subscribed; the status lookup
 * writes isCollection into the given QuestionInfo objects before the view is told.
 */
package com.zaltenex.newclass.studycenter.homework.presenter

import com.edu24.data.DataApiFactory
import com.zaltenex.newclass.studycenter.homework.bean.QuestionInfo
import com.lorlanex.android.platform.mvp.BaseMvpPresenter
import com.lorlanex.android.service.ServiceFactory
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class QToolPresenter : BaseMvpPresenter<IQToolContract.IView>(), IQToolContract.IPresenter {

    /**
     * reqType is handed back with the result so the view can tell which action finished; loading
     * is hidden on error and on completion, not in onNext.
     */
    override fun collectOrCancelQuestion(categoryId: Int, qtype: Int, questionId: Long, reqType: Int, goodsId: Int,
                                         productId: Long?, lessonId: Int?, productType: Int?, sourceType: Int?, topicId: Int?, isAl:Int?) {
        val token = ServiceFactory.getAccountService().hqToken
        // The later subscribeOn(mainThread) makes doOnSubscribe, and so showLoading, run on the
        // main thread, while the earlier subscribeOn(io) governs the request itself.
        compositeSubscription.add(DataApiFactory.getInstance().studyCenterApi.collectOrCancelUserQuestion(token, categoryId, qtype, questionId, reqType, goodsId, productId, lessonId, productType, sourceType, topicId, isAl)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { mvpView.showLoading() }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mvpView.onCollectionResult(it.data, reqType)
                }, {
                    mvpView.hideLoading()
                    mvpView.onCollectionResult(false, reqType)
                }, {
                    mvpView.hideLoading()
                }))
    }

    /**
     * 获取题目收藏状态
     */
    override fun getQuestionCollectionStatus(homeworkList: List<QuestionInfo>, goodsId: Int,isAl:Int?) {
        val token = ServiceFactory.getAccountService().hqToken
        // Ids of entries with a homework and a positive id are joined with trailing commas; for
        // ids 12, 0 and 35 this gives "12,35,", and the substring below trims it to "12,35".
        var questionIds = StringBuilder()
        homeworkList.forEach { it ->
            if (it.homework != null && it.homework.id > 0) {
                questionIds.append(it.homework.id).append(",")
            }
        }
        // With no usable id, no request is made and the view is not called.
        if (questionIds.isNotEmpty()) {
            compositeSubscription.add(DataApiFactory.getInstance().studyCenterApi.getUserCenterCollectStateByQuestionIds(token, questionIds.substring(0, questionIds.length - 1), goodsId,isAl)
                    .flatMap {
                        // Runs on the io thread, so the shared list items are updated before the
                        // main-thread callback.
                        if (it.isSuccessful() && it.data != null && it.data.isNotEmpty()) {
                            it.data.forEach { status ->
                                homeworkList.forEach { info ->
                                    if (info.homework != null && info.homework.id > 0 && info.homework.id.toInt() == status.questionId) {
                                        info.isCollection = status.isCollect()
                                    }
                                }
                            }
                        }
                        Observable.just(it)
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // The view hears only of a successful, non-empty result; errors are
                        // ignored.
                        if (it.isSuccessful && it.data != null && it.data.isNotEmpty()) {
                            mvpView.onGetCollectionStatus(it.data)
                        }
                    }, {
                    }, {
                    }))
        }
    }

    override fun removeErrorQuestion(categoryId: Int, goodsId: Int, questionId: Int, isAl:Int?) {
        val token = ServiceFactory.getAccountService().hqToken
        compositeSubscription.add(DataApiFactory.getInstance().studyCenterApi
                .removeUserErrorQuestionOne(token, categoryId, goodsId, questionId.toLong(),isAl)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { mvpView.showLoading() }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mvpView.hideLoading()
                    mvpView.onRemoveErrorQuestion(it.data)
                }, {
                    mvpView.hideLoading()
                    // A failed request is reported to the view as false.
                    mvpView.onRemoveErrorQuestion(false)
                }, {
                }))
    }
}
