/*
 * Runs the play screen's network calls: the NPS popup check and rating, bullet-chat support and
 * sending, the user's own evaluation and the last resource log. Each result goes to the attached
 * view. Each method builds an RxJava request that runs on the io scheduler and delivers on the
 * Android main thread. Its Subscription is added to the inherited compositeSubscription. Failures
 * surface in two styles. The NPS and bullet-support calls turn any error into a false result.
 * Bullet sending, evaluation and resource-log lookups pass the Throwable to dedicated failure
 * callbacks.
 */
package com.zaltenex.newclass.cspro.presenter

import com.edu24.data.DataApiFactory
import com.edu24.data.server.cspro.response.CSProLastUserResourceLogRes
import com.edu24.data.server.response.EvaluateListRes
import com.zaltenex.newclass.utils.StudyCenterUserHelper
import com.lorlanex.android.platform.exception.HqException
import com.lorlanex.android.platform.mvp.BaseMvpPresenter
import com.lorlanex.android.service.ServiceFactory
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * 逻辑：
 *  1、NPS接口
 *  2、发射弹幕
 *  3、评价信息
 *
 */
class CSProBasePlayPresenter : BaseMvpPresenter<CSProBasePlayContract.IView>(), CSProBasePlayContract.IPresenter {

    /**
     * Asks the server whether the NPS popup should appear. isTimeCheck is not sent; it is only
     * echoed back to the view with the answer. Any error is reported as false rather than as a
     * failure.
     */
    override fun judgeUserNpsPopup(curDate: Long, goodsId: Int, productId: Int, categoryId: Int, isTimeCheck: Boolean) {
        compositeSubscription.add(
                DataApiFactory.getInstance().getCSProNewApi()
                        .judgeUserNpsPopup(StudyCenterUserHelper.getAuthorization(), curDate, goodsId, productId, categoryId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                { getMvpView().onGetNpsPopup(it.data, isTimeCheck) },
                                { getMvpView().onGetNpsPopup(false, isTimeCheck) },
                                { }
                        )
        )
    }

    /**
     * Submits the NPS rating. The view only learns a Boolean, and any error is collapsed into
     * false.
     */
    override fun saveUserNpsEvaluate(goodsId: Int, productId: Int, categoryId: Int, pathId: Int, recommendValue: Int, resourceId: Int, npsType: Int) {
        compositeSubscription.add(
                DataApiFactory.getInstance().getCSProNewApi()
                        .saveUserNpsEvaluate(StudyCenterUserHelper.getAuthorization(),
                                goodsId,
                                productId,
                                categoryId,
                                pathId,
                                recommendValue,
                                resourceId,
                                npsType
                                )
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                { getMvpView()?.onSaveNpsEvaluate(it.data) },
                                { getMvpView()?.onSaveNpsEvaluate(false)},
                                { }
                        )
        )
    }

    /**
     * Bullet chat is treated as unsupported (false) whenever the request fails, so the view can
     * hide the feature without handling errors.
     */
    override fun getIsSupportBulletChat(categoryId: Int) {
        compositeSubscription.add(
                DataApiFactory.getInstance().studyCenterApi
                        .getIsSupportBulletChat(StudyCenterUserHelper.getAuthorization(), categoryId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                { getMvpView()?.onGetSupportBulletChat(it.data) },
                                { getMvpView()?.onGetSupportBulletChat(false) },
                                { }
                        )
        )
    }

    /**
     * 发射弹幕
     *
     * @param content
     * @param playPoint 播放时间(毫秒)
     * @param goodsId
     * @param type
     * @param categoryId
     * @param resId
     * @param productId
     */
    override fun saveBulletChat(content: String?, playPoint: Int, goodsId: Int, type: Int, categoryId: Int, resId: Int, productId: Int, pathId: Int) {
        // The play position is converted from milliseconds to whole seconds by integer division,
        // so 65,999 ms becomes 65. Authorization here comes from StudyCenterUserHelper, while the
        // evaluation and resource-log calls use the account service's Hq token. showLoading sits
        // below subscribeOn(io), so it runs on the caller's thread as the request is subscribed.
        compositeSubscription.add(DataApiFactory.getInstance().studyCenterApi
                .saveBulletChat(StudyCenterUserHelper.getAuthorization(),
                        content,
                        goodsId,
                        type,
                        playPoint / 1000,
                        categoryId,
                        null,
                        productId,
                        null,
                        null,
                        resId,
                        null,
                        null,
                        null,
                        pathId,
                        null
                )
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { getMvpView()?.showLoading() }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            // A delivered response can still be a server rejection. isSuccessful
                            // chooses between the data callback and a failure built from the
                            // server message. Loading is then hidden by the completion handler.
                            if (it.isSuccessful) {
                                getMvpView()?.onGetSaveBulletChat(it.data)
                            } else {
                                getMvpView()?.onGetSaveBulletChatFailure(HqException(it.message))
                            }
                        },
                        {
                            // An error ends the stream without onCompleted, so loading must be
                            // hidden here as well as in the completion handler.
                            getMvpView()?.hideLoading()
                            getMvpView()?.onGetSaveBulletChatFailure(it)
                        },
                        {
                            getMvpView()?.hideLoading()
                        }
                ))
    }

    /**
     * Fetches the evaluation list for the object and keeps only its first entry as the user's own
     * evaluation. It uses the Hq token rather than the study-center authorization.
     */
    override fun getOwnEvaluate(objId: Int, objType: Int) {
        val token = ServiceFactory.getAccountService().getHqToken()
        compositeSubscription.add(
                DataApiFactory.getInstance()
                        .studyCenterApi
                        .getEvaluateList(objId, objType, 1, 0, 5, token)
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe { }
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : Subscriber<EvaluateListRes>() {
                            override fun onCompleted() {

                            }

                            override fun onError(e: Throwable) {
                                // isActive() guards each view call in this subscriber, so a result
                                // that arrives once the presenter is no longer active is dropped.
                                if (isActive()) {
                                    getMvpView().onGetOwnEvaluateFailure(e)
                                }
                            }

                            override fun onNext(evaluateListRes: EvaluateListRes?) {
                                if (evaluateListRes == null || !isActive()) return
                                // A null or empty data list is reported as success with a null
                                // evaluation: zero entries gives onGetOwnEvaluateSuccess(null,
                                // objId, objType). Otherwise element 0 is passed on.
                                if (evaluateListRes.data == null || evaluateListRes.data.size <= 0) {
                                    getMvpView().onGetOwnEvaluateSuccess(null, objId, objType)
                                } else {
                                    getMvpView().onGetOwnEvaluateSuccess(evaluateListRes.data.get(0), objId, objType)
                                }
                            }
                        }))
    }

    /**
     * 题目查询最近学习记录(根据用户 Goods Resource)
     * @param goodsId
     * @param productId
     * @param resourceId
     */
    override fun getLastUserResourceLog(goodsId: Long, productId: Long, resourceId: Long) {
        // Looks up the most recent study record for the given goods, product and resource,
        // authorized by the account service's Hq token.
        val token = ServiceFactory.getAccountService().getHqToken()
        compositeSubscription.add(
                DataApiFactory.getInstance()
                        .getCSProApi()
                        .getLastUserResourceLog(token, goodsId, productId,resourceId)
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe { }
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : Subscriber<CSProLastUserResourceLogRes>() {
                            override fun onCompleted() {

                            }

                            override fun onError(e: Throwable) {
                                if (isActive()) {
                                    getMvpView().onGetLastUserResourceLogFailure(e)
                                }
                            }

                            override fun onNext(res: CSProLastUserResourceLogRes?) {
                                // A null response or an inactive presenter is ignored silently.
                                // Otherwise res.data, which may itself be null, goes to the view
                                // unchanged.
                                if (res == null || !isActive()) return
                                getMvpView().onGetLastUserResourceLog(res.data)
                            }
                        }))
    }

}
