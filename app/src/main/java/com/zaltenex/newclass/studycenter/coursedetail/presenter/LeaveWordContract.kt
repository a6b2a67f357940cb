/*
 * Contract for a discussion-board list: the view shows the total, pages of article items or a load
 * failure, each tagged with whether it was a refresh, while the presenter loads pages by object id
 * and type, resets paging and exposes subscriptions.
 */
package com.zaltenex.newclass.studycenter.coursedetail.presenter

import com.edu24.data.server.discover.entity.HomeDiscoverArticleItemBean
import com.zaltenex.newclass.discover.presenter.IAuthorFollowActionPresenter
import com.zaltenex.newclass.discover.presenter.ui.IDiscoverAuthorFollowUI
import rx.subscriptions.CompositeSubscription

class LeaveWordContract {

    interface View : IDiscoverAuthorFollowUI{
        fun refreshLeaveWordCount(total:Long)
        fun onGetLeaveWordDataSuccess(isRefresh: Boolean, result: List<HomeDiscoverArticleItemBean>)
        fun onGetLeaveWordDataFailure(reRefresh: Boolean, throwable: Throwable)
    }

    interface Presenter : IAuthorFollowActionPresenter{
        fun getLeaveWordData(isRefresh: Boolean, objId:Int, objType:Int)
        val compositeSubscription: CompositeSubscription
        fun reset()
    }
}
