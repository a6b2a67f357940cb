/*
 * Loads a user's study records page by page, and a category list for filtering, then pushes each
 * result to the bound view. A refresh clears dataList and requests with no cursor. A next-page
 * call passes the studyDate of the last held record as the cursor, so records build up in dataList
 * in request order. getData subscribes on an io thread and shows loading on the main thread. From
 * the response and the number of records already held, it picks a data, no-more, no-data or error
 * callback. The requests are tracked in compositeSubscription.
 */
package com.zaltenex.newclass.studycenter.record.presenter

import com.edu24.data.DataApiFactory
import com.edu24.data.server.sc.reponse.SCBaseResponseRes
import com.edu24.data.server.study.response.ClassRecordRes
import com.lorlanex.android.platform.exception.HqException
import com.lorlanex.android.platform.kt.toSubscribe
import com.lorlanex.android.platform.mvp.BaseMvpPresenter
import com.lorlanex.android.service.ServiceFactory
import com.lorlanex.android.service.account.IAccountService
import com.lorlanex.android.studycenter.repo.StudyCenterRepository
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class ClassRecordPresenter : ClassRecordContract.IPresenter, BaseMvpPresenter<ClassRecordContract.IView>() {

    val ONE_PAGE_COUNT = 10
    protected var from = 0
    protected var rowsCount = ONE_PAGE_COUNT
    fun getPage(): Int {
        // Page numbers start at 1: with 25 records held, 25 / 10 + 1 = 3.
        return dataList.size / ONE_PAGE_COUNT + 1
    }

    protected var dataList: MutableList<ClassRecordRes> = ArrayList()

    override fun getUserSecondSecondCategoryList() {
        val api = StudyCenterRepository.getInstance().iStudycenterApi
        val accountService: IAccountService = ServiceFactory.getAccountService()
        api.getUserBuyGoodsSecondCategoryVo(accountService.hqToken)
            .toSubscribe(compositeSubscription, mvpView, {
                val data = it.data
                // A successful reply with a null or empty list is reported through the same
                // failure callback as an error, with a fixed message.
                if (it.isSuccessful && !data.isNullOrEmpty()) {
                    mvpView.onGetUserSecondSecondCategoryListSuccess(data)
                } else {
                    mvpView.onGetUserSecondSecondCategoryListFailure(HqException("暂无内容"))
                }
            }, {
                mvpView.onGetUserSecondSecondCategoryListFailure(it)
            })
    }

    override fun getRefreshRecordList(secondCategory: Int, categoryId: Int, showLoading: Boolean) {
        rowsCount = from + ONE_PAGE_COUNT
        // Clearing before the request makes the reply replace the list, and from then becomes 0.
        dataList.clear()
        from = dataList.size
        // A null lastReqDate means the request carries no cursor.
        getData(showLoading, true, categoryId, secondCategory, null)
    }

    override fun getNextPageRecordList(secondCategory: Int, categoryId: Int) {
        from = dataList.size;
        rowsCount = ONE_PAGE_COUNT
        getData(
            false,
            false,
            categoryId,
            secondCategory,
            if (dataList.size > 0) dataList[dataList.size - 1].studyDate else System.currentTimeMillis()
        )
    }

    private fun getData(
        showLoading: Boolean,
        refreshData: Boolean,
        categoryId: Int,
        secondCategory: Int,
        lastReqDate: Long?
    ) {
        val accountService: IAccountService = ServiceFactory.getAccountService()
        val hqToken = accountService.hqToken
        val dataApiFactory = DataApiFactory.getInstance()
        compositeSubscription.add(dataApiFactory.studyCenterApi.getUserLastStudyLogList(
            hqToken,
            secondCategory,
            categoryId,
            lastReqDate
        )
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {
                // This runs on the main thread because of the subscribeOn(mainThread) placed after
                // it. The dialog is shown on every request, but the inline loading view only when
                // showLoading is set.
                mvpView.showLoadingDialog()
                if (showLoading) {
                    mvpView.showLoading()
                }
            }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ newTypes: SCBaseResponseRes<List<ClassRecordRes>?>? ->
                mvpView.dismissLoadingDialog()
                mvpView.hideLoading()
                val list =
                    newTypes?.data
                // Only a successful, non-empty page is appended to dataList and handed to the
                // view.
                if (newTypes?.isSuccessful() == true && list != null && list.isNotEmpty()) {
                    dataList.addAll(list)
                    if (refreshData) {
                        mvpView.onRefreshListData(list, list.size)
                    } else {
                        mvpView.onGetMoreListData(list)
                    }
                    // A page shorter than ONE_PAGE_COUNT is taken as the last one: a 7-item page
                    // shows its items and then signals no more data.
                    if (list.size < ONE_PAGE_COUNT) {
                        mvpView.onNoMoreData()
                    }
                } else if (dataList.size >= ONE_PAGE_COUNT) {
                    if (newTypes?.isSuccessful() == true) {
                        mvpView.onNoMoreData()
                    } else {
                        mvpView.onError(HqException("加载失败"))
                    }
                } else {
                    mvpView.onNoData()
                }
            }, { e: Throwable? ->
                mvpView.hideLoading()
                mvpView.dismissLoadingDialog()
                // Errors thrown by the stream reach the view directly, after both loading
                // indicators are hidden.
                mvpView.onError(e)
            }) { })
    }

}
