/*
 * Fetches exam-paper and practice reports, plus a category looked up by a child category id, from
 * the study-center API and passes each result to the bound view. Each request is an RxJava 1
 * Observable added to compositeSubscription, which ties it to the presenter's lifetime. The
 * network call runs on the io scheduler, while doOnSubscribe shows loading and results arrive on
 * the main thread. Every view call is guarded by isActive. Loading is hidden only in the error and
 * completion callbacks, never in onNext.
 */
package com.zaltenex.newclass.studycenter.homework.presenter

import com.edu24.data.DataApiFactory
import com.lorlanex.android.platform.exception.HqException
import com.lorlanex.android.platform.mvp.BaseMvpPresenter
import com.lorlanex.android.service.ServiceFactory
import com.yy.android.educommon.log.YLog

import java.util.concurrent.TimeUnit

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class PaperQuestionReportPresenter : BaseMvpPresenter<IPaperQuestionReportContract.IView>(),
    IPaperQuestionReportContract.IPresenter {
    override fun getReportDetails(userAnswerId: String, needLater: Boolean, relationId: Int, isAl: Int?) {
        val token = ServiceFactory.getAccountService().hqToken
        // When needLater is true, the request starts five seconds after subscription. The dummy
        // value 1 is only a carrier: map logs when the wait begins, and flatMap replaces it with
        // the real API call.
        val observable = if (needLater) {
                Observable.just(1).map {
                    YLog.error(this, "paper get epaper report time-" + System.currentTimeMillis())
                    it
                }.delay(5, TimeUnit.SECONDS).flatMap {
                    YLog.error(this, "start get epaper report time = " + System.currentTimeMillis())
                    DataApiFactory.getInstance().studyCenterApi.getReportOfPaper(token, userAnswerId, relationId, isAl)
                }
            } else {
            DataApiFactory.getInstance().studyCenterApi.getReportOfPaper(token, userAnswerId, relationId, isAl)
        }
        compositeSubscription.add(
            observable.map { res ->
                res?.apply {
                    data?.apply {
                        // flag is set when any question in the paper has been judged (isRight is 0 or 1)
                        this.errorCount =
                            data?.paper?.groupList?.firstOrNull { groupListDTO ->
                                groupListDTO.questionList?.any { questionListDTO ->
                                questionListDTO.isRight == 0 || questionListDTO.isRight == 1
                            } == true
                        } != null
                    }
                }
            }
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {
                YLog.error(this, "show loading ->")
                if (isActive) mvpView.showLoading()
            }.subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ res ->
                if (isActive) {
                    // A response counts as success only if it is non-null, reports isSuccessful
                    // and carries data. Anything else reaches the view as an HqException.
                    if (res != null && res.isSuccessful && null != res.data) {
                        mvpView.onGetReportSuccess(res.data)
                    } else {
                        mvpView.onGetReportFail(HqException("data is empty"))
                    }
                }
            }, { throwable ->
                if (isActive) {
                    // In Rx an error ends the stream without onCompleted, so loading must be
                    // hidden here as well.
                    mvpView.hideLoading()
                    mvpView.onGetReportFail(throwable)
                }
            }){
                // onCompleted runs after onNext on both the success and the empty-data paths,
                // hiding loading once per successful stream.
                if (isActive) {
                    mvpView.hideLoading()
                }
            }
        )
    }

    /**
     * Same flow as getReportDetails, including the optional five-second delay. The only
     * differences are the practice endpoint and its extra filters, which are passed through
     * unchanged.
     */
    override fun getReportOfPractice(
        userAnswerId: String,
        objType: Int,
        errorType: Int?,
        questionIds: String?,
        needLater: Boolean,
        isAl: Int?
    ) {
        val token = ServiceFactory.getAccountService().hqToken
        val observable = if (needLater) {
            Observable.just(1).map {
                YLog.error(this, "paper get homework report time-" + System.currentTimeMillis())
                it
            }.delay(5, TimeUnit.SECONDS).flatMap {
                YLog.error(this, "start get homework report time = " + System.currentTimeMillis())
                DataApiFactory.getInstance().studyCenterApi.getReportOfPractice(token, userAnswerId, objType,errorType,questionIds,isAl)
            }
        } else {
            DataApiFactory.getInstance().studyCenterApi.getReportOfPractice(token, userAnswerId, objType,errorType,questionIds,isAl)
        }
        compositeSubscription.add(observable.map { res ->
            res?.apply {
                data?.apply {
                    // flag is set when any answer result has been judged (isRight is 1 or 0)
                    this.errorCount =
                        data?.questionAnswerResultVoList?.firstOrNull { resultVoDTO ->
                            resultVoDTO?.isRight == 1 || resultVoDTO?.isRight == 0
                        } != null
                }
            }
        }
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {
                if (isActive) mvpView.showLoading()
            }.subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread()).subscribe({ res ->
                if (isActive) {
                    if (res != null && res.isSuccessful && null != res.data) {
                        mvpView.onGetReportSuccess(res.data)
                    } else {
                        mvpView.onGetReportFail(HqException("data is empty"))
                    }
                }
            }, { throwable ->
                if (isActive) {
                    mvpView.hideLoading()
                    mvpView.onGetReportFail(throwable)
                }
            }){
                if (isActive) {
                    mvpView.hideLoading()
                }
            }
        )
    }

    /**
     * Has no delay and no errorCount step. On error, the view first receives
     * onGetSecondCategory(null) and then hideLoading.
     */
    override fun getCategoryBySonCategoryId(categoryId: Int) {
        val token = ServiceFactory.getAccountService().hqToken
        compositeSubscription.add(DataApiFactory.getInstance().studyCenterApi.getCategoryBySonCategoryId(token, categoryId)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {
                if (isActive) mvpView.showLoading()
            }.subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ res ->
                if (isActive) mvpView.onGetSecondCategory(res.data)
            }, {
                if (isActive) {
                    mvpView.onGetSecondCategory(null)
                    mvpView.hideLoading()
                }
            }){
                if (isActive) mvpView.hideLoading()
            }
        )
    }
}
