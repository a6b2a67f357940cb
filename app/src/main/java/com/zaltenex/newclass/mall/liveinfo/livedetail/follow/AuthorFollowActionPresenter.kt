/*
 * Sends follow and unfollow requests for an author through IDiscoverApi and reports the outcome to
 * the attached MVP view. Each request is subscribed without a loading indicator and added to the
 * presenter's compositeSubscription. On success, the view receives the same authorId that was
 * requested.
 */
package com.zaltenex.newclass.mall.liveinfo.livedetail.follow

import com.edu24.data.server.discover.IDiscoverApi
import com.lorlanex.android.platform.kt.toSubscribeWithoutLoading
import com.lorlanex.android.platform.mvp.BaseMvpPresenter

class AuthorFollowActionPresenter<V : FollowActionContract.View>(private val api: IDiscoverApi) :
    BaseMvpPresenter<V>(), FollowActionContract.Presenter<V> {

    override fun followAuthor(token: String?, authorId: Long) {
        api.followAuthor(token, authorId)
            .toSubscribeWithoutLoading(
                compositeSubscription,
                mvpView,
                { res ->
                    if (res.isSuccessful) {
                        mvpView.onFollowAuthorSuccess(authorId)
                    } else {
                        // A response that arrives but is not successful is reported through its
                        // hqException, so it reaches the same fail callback as a thrown error.
                        mvpView.onFollowAuthorFail(res.hqException)
                    }
                },
                { t ->
                    mvpView.onFollowAuthorFail(t)
                }
            )
    }

    override fun unFollowAuthor(token: String?, authorId: Long) {
        api.unFollowAuthor(token, authorId)
            .toSubscribeWithoutLoading(
                compositeSubscription,
                mvpView,
                { res ->
                    if (res.isSuccessful) {
                        mvpView.onUnFollowAuthorSuccess(authorId)
                    } else {
                        mvpView.onUnFollowAuthorFail(res.hqException)
                    }
                },
                { t ->
                    mvpView.onUnFollowAuthorFail(t)
                }
            )
    }
}
