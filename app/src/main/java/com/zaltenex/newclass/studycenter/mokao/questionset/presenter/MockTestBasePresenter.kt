/*
 * Loads the mock-test paper list from the study-center API and adds local progress and a
 * reservation flag to each paper before the view sees it. That work runs inside map on the IO
 * scheduler, so the database and preference reads stay off the main thread. The loading call in
 * doOnSubscribe and all view callbacks run on the main thread. Loading is hidden on completion or
 * error, not in the success callback.
 */
package com.zaltenex.newclass.studycenter.mokao.questionset.presenter

import com.edu24.data.DataApiFactory
import com.edu24.data.db.entity.DBQuestionRecord
import com.edu24.data.server.studycenter.response.SCMockTestRes
import com.zaltenex.newclass.storage.PrefStore
import com.zaltenex.newclass.studycenter.homework.bean.QuestionInfo
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lorlanex.android.platform.mvp.BaseMvpPresenter
import com.lorlanex.android.service.ServiceFactory
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * 模考-模考卷、套卷
 */
class MockTestBasePresenter : BaseMvpPresenter<MockTestBaseContract.IView>(),
    MockTestBaseContract.IPresenter {
    override fun getMockTestList(buyType: Int, orderId: Int, goodsId: Int, categoryId: Int, reqType: Int, showLoading: Boolean) {
        val hqToken = ServiceFactory.getAccountService().hqToken
        compositeSubscription.add(DataApiFactory.getInstance().studyCenterApi.getEpaperProdList(hqToken,
            goodsId,
            orderId,
            buyType,
            reqType,
            categoryId)
            .map({ mockList->
                mockList?.data?.forEach { item ->
                    val dbRecord = DataApiFactory.getInstance().dbApi.getQuestionRecord(DBQuestionRecord().apply {
                        // The lookup key combines source 2, the item's paper id and the current
                        // user id, so progress saved for another paper or user is not applied.
                        source = 2
                        this.paperId = item.paperId
                        userId = ServiceFactory.getAccountService().uid
                    })
                    // Only the first stored record is used, and only when its paper id equals the
                    // item's.
                    if (!dbRecord.isNullOrEmpty() && dbRecord.size > 0 && dbRecord[0].paperId == item.paperId) {
                        val dataList = Gson().fromJson<ArrayList<QuestionInfo>>(
                            dbRecord[0].recordJson,
                            object : TypeToken<ArrayList<QuestionInfo?>?>() {}.type
                        )
                        // Every topic with a non-null userAnswer is counted across all stored
                        // QuestionInfo entries; two entries with 3 and 2 topics, 4 of them
                        // answered, give recordCount 4.
                        var doneCount = 0
                        dataList.forEach { questionInfo ->
                            questionInfo.homework?.topicList?.forEach { homeworkAnswer ->
                                if (homeworkAnswer.userAnswer != null) {
                                    doneCount++
                                }
                            }
                        }
                        item.recordCount = doneCount
                        item.recordQuestionPosition = dbRecord[0].safeLastPosition
                        item.hasHomeworkRecord = true
                        item.doMode = dbRecord[0].safeDoMode
                    }
                    val mockStartTime = item.mockStartTime
                    val now = System.currentTimeMillis()
                    // Only papers whose start time is still in the future read their reserve flag
                    // from PrefStore; papers already started or with start time 0 keep whatever
                    // reserve value they arrived with.
                    if (mockStartTime > 0 && mockStartTime > now) {
                        val reserveKey = item.reserveKey
                        item.reserve = PrefStore.getInstance().checkTag(reserveKey)
                    }
                }
                mockList
            }).subscribeOn(Schedulers.io())
            .doOnSubscribe {
                // The mainThread subscribeOn placed after this block makes showLoading run on the
                // main thread, while the earlier io subscribeOn still runs the request and the
                // map.
                if (showLoading) {
                    mvpView.showLoading()
                }
            }.subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ mvpView.onGetMockTestSuccess(it) }, {
                // On error loading is hidden first, then the throwable is passed to the view.
                mvpView.hideLoading()
                mvpView.onGetMockTestFail(it)
            }, {
                mvpView.hideLoading()
            })
        )
    }
}
