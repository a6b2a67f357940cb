/*
 * Loads a discussion-board list page by page for an object id and type and pushes the total and
 * each page's items to the view. Paging lives in mPageNo, which reset or a refresh load sets back
 * to 1 and each response advances. Requests are registered on the view's compositeSubscription,
 * which onDetach clears before dropping the view.
 */
package com.zaltenex.newclass.studycenter.coursedetail.presenter

import com.edu24.data.DataApiFactory
import com.edu24.data.server.studycenter.response.SCDiscussBoardListRes
import com.zaltenex.newclass.discover.presenter.AuthorFollowActionPresenter
import com.zaltenex.newclass.utils.StudyCenterUserHelper
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

class LeaveWordPresenter(mView: LeaveWordContract.View?) : AuthorFollowActionPresenter(mView),LeaveWordContract.Presenter{

    private var mPageNo = 1
    private var mPageSize = 10
    var mView: LeaveWordContract.View? = mView

    fun onDetach() {
        mView?.compositeSubscription?.clear()
        mView = null
    }

    override fun getLeaveWordData(isRefresh: Boolean,objId:Int, objType:Int) {
        if (isRefresh) {
            reset()
        }
        // If no view or no subscription collection is attached, the safe call skips the whole
        // expression, so the request is never made.
        mView?.compositeSubscription?.add(DataApiFactory.getInstance()
            .studyCenterApi
            .getDiscussBoardList(
                StudyCenterUserHelper.getAuthorization(),objId, objType,
                mPageNo,
                mPageSize
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response: SCDiscussBoardListRes ->
                    mPageNo++
                    mView?.let {
                        it.refreshLeaveWordCount(response.data?.total?:0)
                        if (isRefresh) {
                            if (response.data == null
                                || response.data.dataList == null
                                || response.data.dataList.size <= 0) {
                                //没有数据
                                it.onNoData()
                                return@subscribe
                            }
                            it.onGetLeaveWordDataSuccess(isRefresh, response.data.dataList)
                            // A short page marks the end: with mPageSize 10, a first page of 7
                            // items calls onNoMoreData(true).
                            if (response.data.dataList.size < mPageSize) {
                                //没有更多数据
                                it.onNoMoreData(true)
                            }
                        } else {
                            if (response.data == null
                                || response.data.dataList == null
                                || response.data.dataList.size <= 0) {
                                //没有更多数据
                                it.onNoMoreData(false)
                                return@subscribe
                            }
                            it.onGetLeaveWordDataSuccess(isRefresh, response.data.dataList)
                        }
                    }
                }, { t ->
                mView?.onGetLeaveWordDataFailure(isRefresh, t)
            }, { })
        )
    }

    /**
     * Without a view this returns a fresh, unretained collection on each call.
     */
    override val compositeSubscription: CompositeSubscription
        get() = mView?.compositeSubscription?:CompositeSubscription()

    override fun reset() {
        mPageNo = 1
    }
}
