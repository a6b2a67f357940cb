/*
 * Declares the view and presenter contract for a paged video article list. The presenter loads
 * pages by second category id. The view gets the first page with a start index, then later pages,
 * failures and an end-of-list signal.
 */
package com.zaltenex.newclass.discover.video

import com.edu24.data.server.discover.entity.ArticleInfo
import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.platform.mvp.MvpView

interface VideoArticleDetailContract {

    interface VideoArticleDetailMvpView : MvpView {
        fun onGetArticleListSuccess(
            articleInfoList: List<ArticleInfo>,
            currentPosition: Int
        )

        fun onGetMoreArticleListSuccess(articleInfoList: List<ArticleInfo>)

        fun onGetArticleListFailure(throwable: Throwable)

        fun onArticleListNoMore()
    }

    interface VideoArticleDetailMvpPresenter<V : MvpView> : MvpPresenter<V> {
        fun getArticleList(secondCategoryId: Int)
    }
}
