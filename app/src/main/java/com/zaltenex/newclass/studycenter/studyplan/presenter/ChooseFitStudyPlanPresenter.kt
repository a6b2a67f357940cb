/*
 * Runs the two study-center requests for the choose-plan screen on the io scheduler and delivers
 * results on the main thread. Each chain passes compositeSubscription and mvpView to toSubscribe,
 * and every callback goes through mvpView?, so nothing reaches a view that is gone. Saving shows
 * and hides a loading indicator and turns a false server flag into an HqException. Loading a plan
 * does neither.
 */
package com.zaltenex.newclass.studycenter.studyplan.presenter

import com.edu24.data.DataApiFactory
import com.lorlanex.android.platform.exception.HqException
import com.lorlanex.android.platform.kt.toSubscribe
import com.lorlanex.android.platform.mvp.BaseMvpPresenter
import com.yy.android.educommon.log.YLog
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class ChooseFitStudyPlanPresenter : BaseMvpPresenter<ChooseFitStudyPlanContract.IView>(), ChooseFitStudyPlanContract.IPresenter {
    override fun saveUserStudyPlan(zaltenex_token: String, categorySortList: String, goodsId: Int,
                                   goodsPlanId: Long) {
        DataApiFactory.getInstance()
                .studyCenterApi
                .saveUserStudyPlan(zaltenex_token, categorySortList, goodsId, goodsPlanId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe {
                    // The subscribeOn below this makes doOnSubscribe run on the main thread, so
                    // showLoading touches the view there, while the first Schedulers.io() still
                    // moves the request itself off it.
                    mvpView?.showLoading()
                }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .toSubscribe(compositeSubscription, mvpView, {
                    mvpView?.run {
                        hideLoading()
                        // A response whose data is false becomes a failure carrying the server
                        // message, so the view sees one fail path for both server refusals and
                        // transport errors.
                        if (it.data) {
                            onSaveUserStudyPlanSuccess(it.data)
                        } else {
                            onSaveUserStudyPlanFail(HqException(it.message))
                        }
                    }
                }, {
                    mvpView?.run {
                        hideLoading()
                        onSaveUserStudyPlanFail(it)
                    }
                    // The error is logged after the view is notified, and it is logged even when
                    // mvpView is null.
                    YLog.error(this, it)
                })
    }

    override fun getStudyPlanByGoodsId(zaltenex_token: String, goodsId: Int) {
        DataApiFactory.getInstance()
                .studyCenterApi
                .getStudyPlanByGoodsId(zaltenex_token, goodsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .toSubscribe(compositeSubscription, mvpView, {
                    // Passes it.data straight through, with no loading indicator and no check on
                    // its value.
                    mvpView?.onGetStudyPlanByGoodsIdSuccess(it.data)
                }, {
                    YLog.error(this, it)
                    mvpView?.onGetStudyPlanByGoodsIdFail(it)
                })
    }
}
