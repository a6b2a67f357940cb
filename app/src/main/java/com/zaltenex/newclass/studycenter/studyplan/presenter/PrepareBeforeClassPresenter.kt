/*
 * Loads data for the exam-guide screen. getExamGuide fetches the guide and strips every resource
 * whose optType is 3. It then zips the guide with the goods study plan, which is attached as
 * studyPlanResourceVideo. If the result has no feature list and no videos, it is flagged allHide.
 * A loading indicator is shown on subscribe and hidden on both success and error.
 * getStudyPlanByGoodsId is a separate single request that passes its data straight to the view.
 */
package com.zaltenex.newclass.studycenter.studyplan.presenter

import com.edu24.data.DataApiFactory
import com.edu24.data.server.sc.entity.SCExamGuideBean
import com.edu24.data.server.sc.reponse.SCExamGuideRes
import com.edu24.data.server.sc.reponse.SCGoodsStudyPlanRes
import com.lorlanex.android.platform.kt.toSubscribe
import com.lorlanex.android.platform.mvp.BaseMvpPresenter
import com.yy.android.educommon.log.YLog
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Func2
import rx.schedulers.Schedulers

/**
 * function  ：[备考指南显示页面]
 */
class PrepareBeforeClassPresenter :
    BaseMvpPresenter<PrepareBeforeClassContract.IView>(),
    PrepareBeforeClassContract.IPresenter {

    override fun getExamGuide(zaltenex_token: String, goodsId: Int, secondCategoryId: Int) {
        val getExamGuideObserver =
            DataApiFactory.getInstance()
                .studyCenterApi
                .getExamGuide(zaltenex_token, goodsId, secondCategoryId)
                .subscribeOn(Schedulers.io())
                .flatMap { res ->
                    // 过滤掉 optType 为 3 的资源
                    res.data?.also { data ->
                        data.categoryFeatureList =
                            data.categoryFeatureList?.filter { includeVideo ->
                                includeVideo.optType != 3
                            }
                        // The two single videos follow the same optType 3 rule as the list.
                        // Setting them to null makes the allHide check below treat them as absent.
                        if (data.examGuidanceResourceVideo?.optType == 3) {
                            data.examGuidanceResourceVideo = null
                        }
                        if (data.studyMethodResourceVideo?.optType == 3) {
                            data.studyMethodResourceVideo = null
                        }
                    }
                    // Re-emits the same response object after it has been changed in place, so
                    // this flatMap acts like a map.
                    Observable.just(res)
                }.subscribeOn(Schedulers.io())

        val getGoodsStudyPlanObserver = DataApiFactory.getInstance()
            .studyCenterApi
            .getGoodsStudyPlan(zaltenex_token, goodsId)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())


        // zip waits for both requests. An error from either one skips the combiner and goes to the
        // error branch below.
        Observable.zip(getExamGuideObserver, getGoodsStudyPlanObserver,
            Func2<SCExamGuideRes, SCGoodsStudyPlanRes?, SCExamGuideRes> { t1, t2 ->
                if (t1.data == null) {
                    // A guide response without data gets an empty bean, so the study plan can
                    // still be attached and shown.
                    t1.data = SCExamGuideBean()
                }
                t1.data!!.studyPlanResourceVideo = t2?.data
                // Only nulls count as empty here. For example, if the filter removes every
                // feature, it leaves an empty list, not null, so allHide stays false.
                if (t1.data!!.categoryFeatureList == null && t1.data!!.examGuidanceResourceVideo == null && t1.data!!.studyMethodResourceVideo == null && t1.data!!.studyPlanResourceVideo == null) {
                    t1.data!!.allHide = true
                }
                return@Func2 t1
            }).subscribeOn(Schedulers.io()).doOnSubscribe {
            // The subscribeOn(mainThread) placed after doOnSubscribe makes showLoading run on the
            // main thread, while the requests stay on IO.
            mvpView?.showLoading()
        }.subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
            .toSubscribe(compositeSubscription, mvpView, { result ->
                mvpView?.hideLoading()
                if (result.data != null) {
                    mvpView?.onGetExamGuideSuccess(result.data!!)
                } else {
                    mvpView?.onGetExamGuideSuccess(SCExamGuideBean())
                }
            }, {
                mvpView?.hideLoading()
                YLog.error(this, it)
                mvpView?.onGetExamGuideFail(it)
            })
    }


    /**
     * Shows no loading indicator. A null data field is passed to the view as-is, since its success
     * callback accepts a nullable bean.
     */
    override fun getStudyPlanByGoodsId(zaltenex_token: String, goodsId: Int) {
        DataApiFactory.getInstance()
            .studyCenterApi
            .getStudyPlanByGoodsId(zaltenex_token, goodsId)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .toSubscribe(compositeSubscription, mvpView, {
                mvpView?.onGetStudyPlanByGoodsIdSuccess(it.data)
            }, {
                YLog.error(this, it)
                mvpView?.onGetStudyPlanByGoodsIdFail(it)
            })
    }

}
