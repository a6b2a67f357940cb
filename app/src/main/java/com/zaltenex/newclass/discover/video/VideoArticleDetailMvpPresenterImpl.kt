/*
 * Loads pages of video articles through IDiscoverjApi and passes them to the view. Each
 * getArticleList call looks at the shared offset from: zero means a first-page request, anything
 * else means a next-page request. The request arguments depend on scene. Every response is turned
 * into a list, which is empty on failure or when there are no records. The records' size is added
 * to from, and the list goes to the matching view callback. A short page also triggers
 * onArticleListNoMore.
 */
package com.zaltenex.newclass.discover.video

import com.edu24.data.server.discover.entity.ArticleInfo
import com.edu24.data.server.discover.response.VideoArticleListRes
import com.edu24.data.server.impl.IDiscoverjApi
import com.zaltenex.newclass.discover.video.VideoArticleDetailContract.VideoArticleDetailMvpPresenter
import com.zaltenex.newclass.discover.video.VideoArticleDetailContract.VideoArticleDetailMvpView
import com.lorlanex.android.platform.kt.toSubscribe
import com.lorlanex.android.platform.kt.toSubscribeWithoutLoading
import com.lorlanex.android.platform.mvp.BaseMvpPresenter
import rx.Observable

class VideoArticleDetailMvpPresenterImpl<V : VideoArticleDetailMvpView>(
    private val iDiscoverjApi: IDiscoverjApi,
    private val scene: Int,
    private val firstContentId: Long,
    private val pagingOffset: Int
) : BaseMvpPresenter<V>(), VideoArticleDetailMvpPresenter<V> {

    /**
     * Offset of the next page, advanced only by the records actually received. If the first page
     * comes back empty, it stays 0 and the next call fetches the first page again.
     */
    private var from = 0
    /**
     * Page size, and also the threshold below which a page counts as the last one.
     */
    private val rows = 20

    override fun getArticleList(secondCategoryId: Int) {
        // Both branches rely on from being 0 until the first page has arrived successfully.
        if (from == 0) {
            val videoArticleListObservable: Observable<VideoArticleListRes> =
                if (scene == 1) {
                    // In scene 1, the first page is anchored on firstContentId, and a
                    // secondCategoryId of 0 is sent as null.
                    iDiscoverjApi.getVideoArticleList(
                        firstContentId,
                        null,
                        from,
                        rows,
                        scene,
                        if (secondCategoryId == 0) null else secondCategoryId,
                        1,
                        2
                    )
                } else {
                    // The first page requests the larger of pagingOffset and rows. For example,
                    // pagingOffset 35 requests 35 items, while 5 requests 20.
                    iDiscoverjApi.getVideoArticleList(
                        null,
                        null,
                        from,
                        if (pagingOffset < rows) rows else pagingOffset,
                        scene,
                        secondCategoryId,
                        null,
                        1
                    )
                }

            // Unsuccessful responses, null data and empty records all become an empty list rather
            // than an error, so they reach the success callback and report no more.
            val observable =
                videoArticleListObservable
                    .flatMap { res ->
                        val records = if (res.isSuccessful) {
                                res.data?.records?.takeIf { it.isNotEmpty() }
                            } else null
                        if (records != null) {
                            from += records.size
                            return@flatMap Observable.just(records)
                        }
                        Observable.just<List<ArticleInfo>>(emptyList())
                    }

            observable.toSubscribe(
                compositeSubscription,
                mvpView,
                { list ->
                    if (list.size < rows) {
                        mvpView.onArticleListNoMore()
                    }

                    // Position of the initially opened article within the first page
                    var currentPosition = 0
                    // With zero or one item the position stays 0. If several items share
                    // firstContentId, the last match wins.
                    if (list.size > 1) {
                        list.forEachIndexed { index, articleInfo ->
                            if (firstContentId == articleInfo.id) {
                                currentPosition = index
                            }
                        }
                    }

                    mvpView.onGetArticleListSuccess(list, currentPosition)
                },
                {
                    mvpView.onGetArticleListFailure(it)
                })
        } else {
            val videoArticleListObservable: Observable<VideoArticleListRes> =
                if (scene == 1) {
                    // For later pages, scene 1 sends firstContentId as a string in the second
                    // argument instead of the first.
                    iDiscoverjApi.getVideoArticleList(
                        null,
                        firstContentId.toString(),
                        from,
                        rows,
                        scene,
                        if (secondCategoryId == 0) null else secondCategoryId,
                        1,
                        2
                    )
                } else {
                    iDiscoverjApi.getVideoArticleList(
                        null,
                        null,
                        from,
                        rows,
                        scene,
                        secondCategoryId,
                        null,
                        1
                    )
                }

            val observable =
                videoArticleListObservable
                    .flatMap { res ->
                        val records = if (res.isSuccessful) {
                                res.data?.records?.takeIf { it.isNotEmpty() }
                            } else null
                        if (records != null) {
                            from += records.size
                            return@flatMap Observable.just(records)
                        }
                        Observable.just<List<ArticleInfo>>(emptyList())
                    }

            // Later pages use toSubscribeWithoutLoading rather than toSubscribe, and deliver only
            // the new list with no position.
            observable.toSubscribeWithoutLoading(
                compositeSubscription,
                mvpView,
                { list ->
                    if (list.size < rows) {
                        mvpView.onArticleListNoMore()
                    }
                    mvpView.onGetMoreArticleListSuccess(list)
                },
                {
                    mvpView.onGetArticleListFailure(it)
                })
        }
    }
}
