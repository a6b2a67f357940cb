/*
 * Presenter that fetches an author profile by teacher id through the discover API, without a
 * loading indicator, and turns the reply into a success or failure call on the attached view.
 */
package com.zaltenex.newclass.mall.goodsdetail.presenter

import com.edu24.data.server.impl.IDiscoverjApi
import com.lorlanex.android.platform.kt.toSubscribeWithoutLoading
import com.lorlanex.android.platform.mvp.BaseMvpPresenter

class GetAuthorPresenterImpl<V : GetAuthorContract.View>(
        private val jApi: IDiscoverjApi
) : BaseMvpPresenter<V>(), GetAuthorContract.Presenter<V> {

    /**
     * 获取作者
     */
    override fun getAuthor(token: String?, teacherName: String?, teacherId: Long) {
        // teacherName is not sent to the server; it is only passed through to onGetAuthorSuccess.
        val observable = jApi.getArticleAuthorInfoByTeacherId(token, teacherId)
        toSubscribeWithoutLoading(observable, getCompositeSubscription(), getMvpView(),
                {
                    // A reply counts as failed when it is unsuccessful, has no data, or has an id
                    // of zero or below; for example, data with id 0 reports failure using the
                    // response's hqException.
                    if (!it.isSuccessful || it.data == null || it.data.id <= 0) {
                        mvpView.onGetAuthorFailed(teacherId, it.hqException)
                    } else {
                        mvpView.onGetAuthorSuccess(teacherId, teacherName, it.data)
                    }
                }
        ) {
            // Errors from the request itself arrive here and are reported as failure with the same
            // teacherId.
            mvpView.onGetAuthorFailed(teacherId, it)
        }
    }
}
