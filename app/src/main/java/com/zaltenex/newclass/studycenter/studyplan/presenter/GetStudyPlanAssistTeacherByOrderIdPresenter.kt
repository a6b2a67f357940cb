/*
 * Looks up the assistant teacher for an order. Two study-center requests, the teacher info and
 * whether the teacher was really added, each run on the IO scheduler and are combined with zip.
 * The combined response reaches the view's success callback only when its data is non-null. An
 * empty response, or an error from either request, goes to the view's fail callback. The
 * subscription is tracked in compositeSubscription through toSubscribe.
 */
package com.zaltenex.newclass.studycenter.studyplan.presenter

import com.edu24.data.DataApiFactory
import com.edu24.data.server.response.BooleanRes
import com.edu24.data.server.wechatsale.response.WechatSaleRes
import com.lorlanex.android.platform.exception.HqException
import com.lorlanex.android.platform.kt.toSubscribe
import com.lorlanex.android.platform.mvp.BaseMvpPresenter
import com.yy.android.educommon.log.YLog
import rx.Observable
import rx.functions.Func2
import rx.schedulers.Schedulers

/**
 * function  ：根据 订单id 获取该订单的助教信息
 */
class GetStudyPlanAssistTeacherByOrderIdPresenter :
    BaseMvpPresenter<GetStudyPlanAssistTeacherByOrderIdContract.IView>(),
    GetStudyPlanAssistTeacherByOrderIdContract.IPresenter {

    override fun getStudyPlanAssistTeacherByOrderId(zaltenex_token: String, orderId: Long) {
        val getAssistTeacherObservable = DataApiFactory.getInstance()
            .studyCenterApi
            .getStudyPlanAssistTeacherByOrderId(zaltenex_token, orderId)
            .subscribeOn(Schedulers.io())
        val isAddAssistTeacherObservable = DataApiFactory.getInstance()
            .studyCenterApi
            .isRealHadAddTeacher(zaltenex_token, orderId)
            .subscribeOn(Schedulers.io())

        // zip emits once, after both calls have returned. The boolean data from
        // isRealHadAddTeacher is written onto the teacher response object itself, and that same
        // object is emitted.
        Observable.zip(getAssistTeacherObservable, isAddAssistTeacherObservable,
            Func2<WechatSaleRes, BooleanRes, WechatSaleRes> { t1, t2 ->
                t1.isRealHadAddTeacher = t2.data
                return@Func2 t1
            })
            .toSubscribe(compositeSubscription, mvpView, {
                // A response with null data is reported to the view as a failure ("暂无数据") rather
                // than as a success with nothing in it.
                if (it.data != null) {
                    mvpView?.onGetStudyPlanAssistTeacherByOrderIdSuccess(it)
                } else {
                    mvpView?.onGetStudyPlanAssistTeacherByOrderIdFail(HqException("暂无数据"))
                }
            }, {
                YLog.error(this, it)
                mvpView?.onGetStudyPlanAssistTeacherByOrderIdFail(it)
            })
    }

}
