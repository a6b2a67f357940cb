/*
 * Pages through the user's done question-set records and can clear them. dataList accumulates
 * every loaded row. from and rowsCount hold the offset and size of the next request, and refresh
 * and next-page both set them before calling the shared getData. Results are appended to dataList
 * and sent to the refresh, more, no-data or no-more callbacks on the main thread.
 */
package com.zaltenex.newclass.studycenter.mokao.questionset.presenter

import com.edu24.data.DataApiFactory
import com.edu24.data.server.sc.reponse.SCBaseResponseRes
import com.edu24.data.server.studycenter.response.QuestionSetRecordRes
import com.lorlanex.android.platform.mvp.BaseMvpPresenter
import com.lorlanex.android.service.ServiceFactory
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class QuestionRecordPresenter : BaseMvpPresenter<QuestionRecordContract.IView>(),
    QuestionRecordContract.IPresenter {

    val ONE_PAGE_COUNT: Int = 10
    protected var from: Int = 0
    protected  var rowsCount: Int = ONE_PAGE_COUNT
    protected  var dataList = mutableListOf<QuestionSetRecordRes>()

    /**
     * page is one more than the number of full pages held; 25 loaded rows give page 3.
     */
    val page: Int
        get() = dataList.size / ONE_PAGE_COUNT + 1

    override fun getRefreshRecordList(goodsId: Int, categoryIds:String, objType:Int, showLoading: Boolean) {
        // rowsCount is taken before clearing so a refresh reloads at least as many rows as were
        // shown; with from 20 and 30 rows held, it requests 30 rows starting at offset 0.
        rowsCount = maxOf(from + ONE_PAGE_COUNT, dataList.size)
        dataList.clear()
        from = dataList.size
        getData(showLoading, true, goodsId, categoryIds, objType)
    }

    override fun getNextPageRecordList(goodsId: Int, categoryIds: String, objType: Int) {
        // The next page starts right after the rows already held and asks for one page of ten.
        from = dataList.size
        rowsCount = ONE_PAGE_COUNT
        getData(false, false, goodsId, categoryIds, objType)
    }

    private fun getData(isShowLoadingDialog: Boolean, refreshData: Boolean, goodsId: Int, categoryIds: String, objType: Int) {
        val hqToken = ServiceFactory.getAccountService().hqToken
        compositeSubscription.add(DataApiFactory.getInstance().studyCenterApi.getUserDoneRecordVoList(
            hqToken,
            goodsId,
            categoryIds,
            objType,
            from,
            rowsCount,
            null)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {
                // The dialog is shown for every request, the general loading only when the caller
                // asks for it.
                mvpView.showLoadingDialog()
                if (isShowLoadingDialog) {
                    mvpView.showLoading()
                }
            }.subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                mvpView.dismissLoadingDialog()
                mvpView.hideLoading()
                if (result.isSuccessful && result.data != null && result.data.size > 0) {
                    dataList.addAll(result.data)
                    if (refreshData) {
                        mvpView.onRefreshListData(result.data, result.data.size)
                    } else {
                        mvpView.onGetMoreListData(result.data)
                    }
                    // A batch shorter than ten rows marks the end of the list; a refresh returning
                    // 7 rows reports both the data and no more data.
                    if (result.data.size < ONE_PAGE_COUNT) {
                        mvpView.onNoMoreData()
                    }
                } else {
                    // An empty or failed response reports no more data when at least ten rows are
                    // held and no data otherwise; after a refresh dataList was cleared, so this
                    // always gives onNoData.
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
            }, { })
        )
    }

    /**
     * result.data is passed to the view without checking isSuccessful. Loading is hidden on
     * completion or on error, and an error reports false.
     */
    override fun deleteRecord(categoryId: Int, goodsId: Int, objType: Int) {
        val hqToken = ServiceFactory.getAccountService().hqToken
        compositeSubscription.add(DataApiFactory.getInstance().studyCenterApi.clearUserDoneRecord(
            hqToken,
            categoryId,
            objType,
            goodsId,
            null)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {
                mvpView.showLoading()
            }.subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result: SCBaseResponseRes<Boolean> ->
                mvpView.onDeleteRecord(result.data)
            }, {
                mvpView.hideLoading()
                mvpView.onDeleteRecord(false)
            }, {
                mvpView.hideLoading()
            })
        )
    }
}
