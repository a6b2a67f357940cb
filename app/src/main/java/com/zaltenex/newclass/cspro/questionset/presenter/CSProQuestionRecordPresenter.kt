/*
 * Pages the user's completed question-set records from the study center API into dataList and
 * pushes each page to the view. Refresh and next-page set from and rowsCount, then call getData,
 * which appends the results and picks the view callback. deleteRecord runs on its own and reports
 * only a boolean.
 */
package com.zaltenex.newclass.cspro.questionset.presenter

import com.edu24.data.DataApiFactory
import com.edu24.data.server.studycenter.response.QuestionSetRecordRes
import com.lorlanex.android.platform.kt.toSubscribe
import com.lorlanex.android.platform.mvp.BaseMvpPresenter
import com.lorlanex.android.service.ServiceFactory
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class CSProQuestionRecordPresenter : BaseMvpPresenter<CSProQuestionRecordContract.IView>(), CSProQuestionRecordContract.IPresenter {

    protected var from = 0

    val ONE_PAGE_COUNT = 10

    protected var rowsCount = ONE_PAGE_COUNT

    protected var dataList: MutableList<QuestionSetRecordRes> = ArrayList()

    /**
     * Page number counted from 1: with 25 records loaded, 25 / 10 + 1 = 3.
     */
    val page: Int
        get() = dataList.size / ONE_PAGE_COUNT + 1

    override fun getRefreshRecordList(goodsId: Int, categoryIds: String, objType: Int, showLoading: Boolean) {
        // This must run before clear because it reads dataList.size, so a refresh reloads every
        // row already shown. For example, with from at 20 and 35 records loaded, rowsCount becomes
        // max(30, 35) = 35.
        rowsCount = maxOf(from + ONE_PAGE_COUNT, dataList.size)
        dataList.clear()
        from = dataList.size
        getData(showLoading, true, goodsId, categoryIds, objType)
    }

    override fun getNextPageRecordList(goodsId: Int, categoryIds: String, objType: Int) {
        // The next page starts at the current record count and asks for one page of 10 rows.
        from = dataList.size
        rowsCount = ONE_PAGE_COUNT
        getData(false, false, goodsId, categoryIds, objType)
    }

    private fun getData(isShowLoadingDialog: Boolean, refreshData: Boolean, goodsId: Int, categoryIds: String, objType: Int) {
        DataApiFactory.getInstance().studyCenterApi
                .getUserDoneRecordVoList(ServiceFactory.getAccountService().hqToken, goodsId, categoryIds,
                        objType, from, rowsCount, 1)
                .toSubscribe(compositeSubscription, mvpView, {
                    mvpView.dismissLoadingDialog()
                    mvpView.hideLoading()
                    // Results are appended before the callbacks run, so page and the next from
                    // already include them.
                    if (it.isSuccessful && it.data != null && it.data.size > 0) {
                        dataList.addAll(it.data)
                        if (refreshData) { //下拉刷新
                            mvpView.onRefreshListData(it.data, it.data.size)
                        } else {
                            mvpView.onGetMoreListData(it.data)
                        }
                        if (it.data.size < ONE_PAGE_COUNT) { //没有更多数据了
                            mvpView.onNoMoreData()
                        }
                    } else {
                        // An empty or unsuccessful response means no more data once at least 10
                        // records are loaded; otherwise it means the list is empty.
                        if (dataList.size >= ONE_PAGE_COUNT) {
                            mvpView.onNoMoreData()
                        } else {
                            mvpView.onNoData()
                        }
                    }
                }, {
                    mvpView.hideLoading()
                    mvpView.dismissLoadingDialog()
                    mvpView.onError(it)
                })
    }

    override fun deleteRecord(categoryId: Int, goodsId: Int, objType: Int, isAl: Int?) {
        // The request runs on the io scheduler. The second subscribeOn makes doOnSubscribe's
        // showLoading run on the main thread, and results are delivered on the main thread.
        compositeSubscription.add(DataApiFactory
                .getInstance().studyCenterApi
                .clearUserDoneRecord(ServiceFactory.getAccountService().hqToken,
                        categoryId, objType, goodsId, isAl)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { mvpView.showLoading() }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ mvpView.onDeleteRecord(it.data) }, {
                    // On error the view gets false. On success, hideLoading comes from the
                    // completion callback instead.
                    mvpView.hideLoading()
                    mvpView.onDeleteRecord(false)
                }, { mvpView.hideLoading() }))
    }
}
