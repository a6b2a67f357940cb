/*
 * Resolves a just-published article by asking the discover API for the author's newest article and
 * comparing its id with the wanted one. A matching fetched bean is preferred. Otherwise the
 * caller-supplied bean is used, and the view receives a failure only when neither is available.
 * The request and its callbacks are handed to toSubscribeWithoutLoading together with
 * compositeSubscription and mvpView.
 */
package com.zaltenex.newclass.discover.presenter.published

import com.edu24.data.server.discover.entity.HomeDiscoverArticleItemBean
import com.edu24.data.server.discover.response.AriticleAuthorArticleListResponse
import com.edu24.data.server.impl.IDiscoverjApi
import com.lorlanex.android.platform.kt.toSubscribeWithoutLoading
import com.lorlanex.android.platform.mvp.BaseMvpPresenter
import com.yy.android.educommon.log.YLog
import rx.Observable

class PublishedImpl<V : PublishedContract.View> constructor(private val api: IDiscoverjApi) : BaseMvpPresenter<V>(),
    PublishedContract.Presenter<V> {
    override fun getPublishArticleDetail(
        passport: String?,
        authorId: Long,
        articleId: Long,
        homeDiscoverArticleItemBean: HomeDiscoverArticleItemBean?
    ) {
        // Fetches one item of the author's article list. When the caller passed a bean, a request
        // error becomes an empty response, so the caller's bean can still be used.
        val observable = api.getAuthorArticleList(passport, authorId, 0, 1)
            .onErrorResumeNext { e ->
                if (homeDiscoverArticleItemBean != null) Observable.just(AriticleAuthorArticleListResponse())
                else Observable.error<AriticleAuthorArticleListResponse>(e)
            }
        toSubscribeWithoutLoading(
            observable, compositeSubscription, mvpView,
            {
                // The latest article of the author, if any
                val bean = it.data?.list?.getOrNull(0)
                // Only the first list item is checked, so if the author has a newer article than
                // articleId the ids differ. For example, wanting 42 while the newest is 43 falls
                // through to the caller's bean.
                if (bean != null && bean.id == articleId) {
                    YLog.info(this, "keepon getPublishArticleDetail 接口获取")
                    mvpView.onGetPublishedArticleDetailSuccess(bean)
                } else if (homeDiscoverArticleItemBean != null) {
                    YLog.info(this, "keepon getPublishArticleDetail 自行组装 ")
                    mvpView.onGetPublishedArticleDetailSuccess(homeDiscoverArticleItemBean)
                } else {
                    // Reached only when no caller bean was given and the response had no first
                    // item with the wanted id; the failure carries the response's own hqException.
                    mvpView.onGetPublishedArticleDetailFailure(it.hqException)
                }
            }, {
                // Request errors land here only when no caller bean was passed, since otherwise
                // onErrorResumeNext replaced them with an empty response.
                mvpView.onGetPublishedArticleDetailFailure(it)
            }
        )
    }

}
