/*
 * Declares the view and presenter contract for loading one published article's detail. The
 * presenter takes a passport, an author id, an article id and an optional article bean from the
 * caller, and the view gets a success callback with a bean or a failure callback with a throwable.
 */
package com.zaltenex.newclass.discover.presenter.published

import com.edu24.data.server.discover.entity.HomeDiscoverArticleItemBean
import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.platform.mvp.MvpView

interface PublishedContract {
    interface View : MvpView {
        fun onGetPublishedArticleDetailSuccess(articleInfo: HomeDiscoverArticleItemBean)
        fun onGetPublishedArticleDetailFailure(throwable: Throwable)
    }

    interface Presenter<V : View> : MvpPresenter<V> {
        fun getPublishArticleDetail(
            passport: String?,
            authorId: Long,
            articleId: Long,
            homeDiscoverArticleItemBean: HomeDiscoverArticleItemBean?
        )
    }
}
