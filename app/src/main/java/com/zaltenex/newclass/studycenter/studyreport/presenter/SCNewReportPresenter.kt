/*
 * Loads study-report data for the study-center screen through the study center API and passes
 * results or failures to the attached view. Each request reads the account's hqToken at call time,
 * runs the network call on the io scheduler and delivers results on the main thread. Each
 * subscription is added to compositeSubscription. The two time-report requests show and hide
 * loading. The progress and weekly-summary requests only report success or failure.
 */
package com.zaltenex.newclass.studycenter.studyreport.presenter

import com.edu24.data.DataApiFactory
import com.edu24.data.server.sc.reponse.SCBaseResponseRes
import com.edu24.data.server.study.response.SCNewReportRes
import com.lorlanex.android.platform.exception.HqException
import com.lorlanex.android.platform.mvp.BaseMvpPresenter
import com.lorlanex.android.platform.utils.TimeUtils
import com.lorlanex.android.service.ServiceFactory
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Func2
import rx.schedulers.Schedulers
import java.text.SimpleDateFormat

class SCNewReportPresenter : BaseMvpPresenter<SCNewReportContract.IView>(),
    SCNewReportContract.IPresenter {

    /**
     * The io subscribeOn, being nearest the source, decides where the API call runs. The later
     * mainThread subscribeOn makes showLoading in doOnSubscribe run on the main thread. isFirst
     * and moveMode are passed through to the view unchanged.
     */
    override fun getUserTimeReportOfGoods(categoryId: Int, curDate: String, goodsId: Int, type: Int, isFirst: Boolean, moveMode: Int) {
        val token = ServiceFactory.getAccountService().hqToken
        compositeSubscription.add(
            DataApiFactory.getInstance().studyCenterApi.getUseTimeReportOfGoods(
                token,
                categoryId,
                curDate,
                goodsId,
                type
            )
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { mvpView.showLoading() }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ reportResWrapper ->
                    if (reportResWrapper.isSuccessful && reportResWrapper.data != null) {
                        // A result counts as success only when isSuccessful is true and data is
                        // non-null. hideLoading runs afterwards, in the completion handler, not
                        // here.
                        mvpView.onGetReportSuccess(reportResWrapper.data, isFirst, moveMode)
                    } else {
                        // A non-successful or empty response is turned into an HqException, so the
                        // view handles it on the same path as a thrown error.
                        mvpView.onGetReportFail(HqException("report data is null"), isFirst)
                    }
                }, { throwable ->
                    mvpView.hideLoading()
                    // onCompleted does not follow onError, so this error path must hide the
                    // loading indicator itself.
                    mvpView.onGetReportFail(throwable, isFirst)
                }) { mvpView.hideLoading() }
        )
    }

    /**
     * No loading indicator is shown for this request, and the completion handler is deliberately
     * empty.
     */
    override fun getLearningProgress(categoryId: Int, goodsId: Int, reqType: Int) {
        val token = ServiceFactory.getAccountService().hqToken
        compositeSubscription.add(
            DataApiFactory.getInstance().studyCenterApi.getUserStudyReportProgress(
                token,
                categoryId,
                goodsId,
                reqType
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ reportResWrapper ->
                    if (reportResWrapper.isSuccessful && reportResWrapper.data != null) {
                        mvpView.onGetLearningProgressSuccess(reportResWrapper.data)
                    } else {
                        mvpView.onGetLearningProgressFail(HqException("report progress data is null"))
                    }
                }, { throwable ->
                    mvpView.onGetLearningProgressFail(throwable)
                }) { }
        )
    }

    /**
     * Same success rule as the other requests: isSuccessful and non-null data, otherwise an
     * HqException goes to the view.
     */
    override fun getUserStudyWeekReportSummary(category: Int, goodsId: Int) {
        val token = ServiceFactory.getAccountService().hqToken
        compositeSubscription.add(
            DataApiFactory.getInstance().studyCenterApi.getUserStudyWeekReportSummary(token, category, goodsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ reportResWrapper ->
                    if (reportResWrapper.isSuccessful && reportResWrapper.data != null) {
                        mvpView.onGetStudyWeekReportSuccess(reportResWrapper.data)
                    } else {
                        mvpView.onGetStudyWeekReportFail(HqException("report progress data is null"))
                    }
                }, { throwable ->
                    mvpView.onGetStudyWeekReportFail(throwable)
                }) { }
        )
    }

    /**
     * Requests the time report for curDate and for the same day one week earlier, then combines
     * both into a single WeekReportData.
     */
    override fun getWeekTimeReportOfGoods(categoryId: Int, curDate: String, goodsId: Int, type: Int) {
        val token = ServiceFactory.getAccountService().hqToken
        val currentWeek = DataApiFactory.getInstance().studyCenterApi.getUseTimeReportOfGoods(
            token,
            categoryId,
            curDate,
            goodsId,
            type)

        val dateFormat = SimpleDateFormat("yyyy-MM-dd")
        // 7 * 24 * 60 * 60 * 1000 = 604,800,000 ms, one week. It fits in Int, so the product does
        // not overflow before the subtraction.
        val lastWeekTime = TimeUtils.transformTime(curDate, "yyyy-MM-dd") - 7 * 24 * 60 * 60 * 1000
        val lastWeek = DataApiFactory.getInstance().studyCenterApi.getUseTimeReportOfGoods(
            token,
            categoryId,
            dateFormat.format(lastWeekTime),
            goodsId,
            type)

        // zip emits only after both requests have emitted, and either failure fails the whole
        // stream. isSuccessful is not checked here, so either data field passed on may be null.
        compositeSubscription.add(Observable.zip(currentWeek, lastWeek,
            Func2<SCBaseResponseRes<SCNewReportRes>, SCBaseResponseRes<SCNewReportRes>, SCNewReportContract.WeekReportData> { t1, t2 ->
                return@Func2 SCNewReportContract.WeekReportData(t1.data, t2.data)
            })
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { mvpView.showLoading() }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ weekReportData ->
                mvpView.onGetWeekChatSuccess(weekReportData)
            }, { throwable ->
                mvpView.hideLoading()
                // As in the single-week request, loading is hidden here because onCompleted is
                // skipped after an error.
                mvpView.onGetWeekChatFail(throwable)
            }) { mvpView.hideLoading() })
    }
}
