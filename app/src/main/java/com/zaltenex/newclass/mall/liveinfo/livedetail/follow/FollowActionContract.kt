/*
 * Pairs the view callbacks with the presenter calls for following and unfollowing an author;
 * AuthorFollowActionPresenter answers each call with one success or one fail callback on the view.
 */
package com.zaltenex.newclass.mall.liveinfo.livedetail.follow

import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.platform.mvp.MvpView

interface FollowActionContract {

    interface View: MvpView {
        fun onFollowAuthorSuccess(authorId: Long)

        fun onFollowAuthorFail(throwable: Throwable)

        fun onUnFollowAuthorSuccess(authorId: Long)

        fun onUnFollowAuthorFail(throwable: Throwable)
    }

    interface Presenter<V: View>: MvpPresenter<V> {
        fun followAuthor(token: String?, authorId: Long)

        fun unFollowAuthor(token: String?, authorId: Long)
    }

}
