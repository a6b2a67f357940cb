/*
 * Contract for looking up an article author by teacher id: the view calls the presenter's
 * getAuthor and is answered through the success or failure callback.
 */
package com.zaltenex.newclass.mall.goodsdetail.presenter

import com.edu24.data.server.discover.entity.ArticleAuthor
import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.platform.mvp.MvpView

/**
 * 获取作者 接口约定
 */
interface GetAuthorContract {

    /**
     * Both callbacks carry the requested teacherId, so a view with several lookups in flight can
     * match each reply to its request.
     */
    interface View : MvpView {
        /**
         * 获取作者成功
         */
        fun onGetAuthorSuccess(teacherId: Long, teacherName: String?, author: ArticleAuthor)

        /**
         * 获取作者失败
         */
        fun onGetAuthorFailed(teacherId: Long, throwable: Throwable)
    }

    interface Presenter<V : GetAuthorContract.View> : MvpPresenter<V> {
        /**
         * 获取作者
         */
        fun getAuthor(
                token: String?,
                teacherName: String?,
                teacherId: Long
        )
    }
}
