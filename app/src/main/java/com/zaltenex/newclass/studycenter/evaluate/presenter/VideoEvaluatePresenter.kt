/*
 * Sends three comment-prompt requests for a goods id to the study-center API with the account
 * token. Each outcome goes to the matching success or failure callback on the attached view. Every
 * request is subscribed through toSubscribe with the presenter's compositeSubscription and
 * mvpView. canPopComment also keeps a last-recorded time in a BehaviorSubject.
 */
package com.zaltenex.newclass.studycenter.evaluate.presenter

import com.lorlanex.android.platform.exception.HqException
import com.lorlanex.android.platform.kt.toSubscribe
import com.lorlanex.android.platform.mvp.BaseMvpPresenter
import com.lorlanex.android.service.ServiceFactory
import com.lorlanex.android.studycenter.repo.StudyCenterRepository
import com.lorlanex.android.studycenter.response.CanCommentRes
import rx.Observable
import rx.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit

class VideoEvaluatePresenter : BaseMvpPresenter<IVideoEvaluateContract.IView>(),
    IVideoEvaluateContract.IPresenter {

    private var canCommentResObservable: Observable<Observable<Observable<CanCommentRes>>>? = null
    /**
     * Starts at 0, so on the first call the check below sees more than 60 seconds elapsed and
     * records the time.
     */
    private val mLastRequestTime = BehaviorSubject.create<Long>(0L)

    override fun canPopComment(goodsId: Long) {

        // The request goes out on every call, before the timing chain below and apart from it.
        onCanPopComment(goodsId)

        // 减少请求频率
        Observable.just(Unit)
            .filter {
                (System.currentTimeMillis() - mLastRequestTime.value!!) > 60 * 1000
            }
            .throttleFirst(5, TimeUnit.SECONDS)
            .toSubscribe(
                compositeSubscription,
                mvpView,
                {
                    // Reached only when more than 60000 ms have passed since the stored time. For
                    // example, stored 10000 and now 75000 gives 65000, so 75000 is stored.
                    mLastRequestTime.onNext(System.currentTimeMillis())
                },
                {
                    mvpView.onCanPopCommentFailure(it)
                }
            )
    }

    /**
     * Reports success only when the response is successful and its data status is 1. Any other
     * status becomes an HqException carrying that status, with the message followed by the status;
     * msg "closed" with status 0 gives "closed0".
     */
    fun onCanPopComment(goodsId: Long) {
        StudyCenterRepository.instance.iStudycenterApi.canPopComment(ServiceFactory.getAccountService().hqToken, goodsId)
            .toSubscribe(
                compositeSubscription,
                mvpView,
                {
                    if (it.isSuccessful) {
                        if (it.data!!.status == 1) {
                            mvpView.onCanPopCommentSuccess()
                        } else {
                            mvpView.onCanPopCommentFailure(
                                HqException(it.data!!.status, "${it.data!!.msg}${it.data!!.status}")
                            )
                        }
                    } else {
                        // A response that is not successful is reported with its message only,
                        // without a status.
                        mvpView.onCanPopCommentFailure(HqException(it.message))
                    }
                },
                {
                    mvpView.onCanPopCommentFailure(it)
                }
            )
    }

    /**
     * Reports success whenever the response is successful, without looking at its data. Otherwise
     * it reports an HqException built from the response message. Stream errors reach the failure
     * callback unchanged.
     */
    override fun noPopComment(goodsId: Long) {
        StudyCenterRepository.instance.iStudycenterApi.noPopComment(ServiceFactory.getAccountService().hqToken, goodsId)
            .toSubscribe(
                compositeSubscription,
                mvpView,
                {
                    if (it.isSuccessful) {
                        mvpView.onNoPopCommentSuccess()
                    } else {
                        mvpView.onNoPopCommentFailure(HqException(it.message))
                    }
                },
                {
                    mvpView.onNoPopCommentFailure(it)
                }
            )
    }

    /**
     * Maps outcomes the same way as noPopComment, but to the popComment callbacks.
     */
    override fun popComment(goodsId: Long) {
        StudyCenterRepository.instance.iStudycenterApi.popComment(ServiceFactory.getAccountService().hqToken, goodsId)
            .toSubscribe(
                compositeSubscription,
                mvpView,
                {
                    if (it.isSuccessful) {
                        mvpView.onPopCommentSuccess()
                    } else {
                        mvpView.onPopCommentFailure(HqException(it.message))
                    }
                },
                {
                    mvpView.onPopCommentFailure(it)
                }
            )
    }
}
