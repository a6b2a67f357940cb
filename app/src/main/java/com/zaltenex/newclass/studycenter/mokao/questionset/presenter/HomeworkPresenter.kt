/*
 * Loads homework lists, lesson finish states and the latest user answer id from the study-center
 * API and hands each result to the MVP view. Every request runs on the IO scheduler, delivers on
 * the main thread and is added to compositeSubscription. Loading is shown when the request is
 * subscribed and hidden on error or completion. The lesson finish-state response is filled in
 * before delivery with answer counts and last positions read from local question records.
 */
package com.zaltenex.newclass.studycenter.mokao.questionset.presenter

import com.edu24.data.DataApiFactory
import com.edu24.data.server.studycenter.response.SCQSHomeworkSecondRes
import com.edu24.data.db.entity.DBQuestionRecord
import com.zaltenex.newclass.studycenter.homework.bean.QuestionInfo
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lorlanex.android.platform.exception.HqException
import com.lorlanex.android.platform.kt.toSubscribe
import com.lorlanex.android.platform.mvp.BaseMvpPresenter
import com.lorlanex.android.service.ServiceFactory
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Func1
import rx.schedulers.Schedulers

class HomeworkPresenter : BaseMvpPresenter<HomeworkContract.IView>(), HomeworkContract.IPresenter {

    // buyType-购买类型 orderId-购买后的订单id，goodsId-商品id，categoryId-类目id
    override fun getHomeworkList(buyType: Int, orderId: Int, categoryId: Int, goodsId: Int, showLoading: Boolean) {
        // Loading is hidden only in onError and onCompleted, so the success callback runs before
        // the completion callback hides it.
        compositeSubscription.add(
            DataApiFactory.getInstance()
                .studyCenterApi
                .getHomeworkProdList(ServiceFactory.getAccountService().hqToken, goodsId, categoryId, buyType, orderId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe {
                    // The later subscribeOn(main) makes this doOnSubscribe run on the main thread,
                    // so showLoading can touch the UI. When showLoading is false the list
                    // refreshes without a spinner.
                    if (showLoading) {
                        mvpView.showLoading()
                    }
                }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mvpView.onGetHomeworkListSuccess(it)
                }, {
                    mvpView.hideLoading()
                    mvpView.onGetHomeworkListFail(it)
                }, {
                    mvpView.hideLoading()
                })
        )
    }

    /**
     * Joins ids with commas and trims the trailing one: [3, 7, 9] becomes "3,7,9", and an empty
     * list gives an empty string.
     */
    private fun getLessonIdStr(lessonIds: List<Int>): String {
        val idSb = StringBuilder()
        lessonIds.forEach {
            idSb.append(it).append(",")
        }
        return if (idSb.isNotEmpty()) {
            idSb.substring(0, idSb.length - 1)
        } else {
            idSb.toString()
        }
    }

    /**
     * The mapper sits before observeOn, so its database reads and JSON parsing are not moved to
     * the main thread. Loading is always shown here.
     */
    override fun getHomeworkLessonFinishState(productId: Int, orderId: Int, goodsId: Int, lessonIds: List<Int>) {
        compositeSubscription.add(
            DataApiFactory.getInstance()
                .studyCenterApi
                .getHomeworkLessonFinishState(ServiceFactory.getAccountService().hqToken, goodsId, getLessonIdStr(lessonIds), orderId, productId)
                .map(LessonFinishStateMapper)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe {
                    mvpView.showLoading()
                }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // A response that arrives but is not successful becomes an HqException
                    // carrying the server message. Loading is then hidden by onCompleted.
                    if (it.isSuccessful) {
                        mvpView.onGetHomeworkSecondListSuccess(it)
                    } else {
                        mvpView.onGetHomeworkSecondListFail(HqException(it.message))
                    }
                }, {
                    mvpView.hideLoading()
                    mvpView.onGetHomeworkSecondListFail(it)
                }, {
                    mvpView.hideLoading()
                })
        )
    }

    /**
     * For each lesson, links it back to its parent data object and looks up the current user's
     * local question record with source 1. Topics with a non-null userAnswer are counted across
     * every QuestionInfo in recordJson. For example, entries with 3 and 2 answered topics give
     * recordCount 5.
     */
    private object LessonFinishStateMapper : Func1<SCQSHomeworkSecondRes, SCQSHomeworkSecondRes> {
        override fun call(response: SCQSHomeworkSecondRes): SCQSHomeworkSecondRes {
            response.data?.apply {
                if (lessonBeanList != null) {
                    val list = lessonBeanList
                    list.forEach {
                        it.secondDTO = this
                        // 加载答题数量
                        val question = DataApiFactory.getInstance().dbApi.getQuestionRecord(DBQuestionRecord().apply {
                            lessonId = it.lessonId.toInt()
                            source = 1
                            userId = ServiceFactory.getAccountService().uid
                        })
                        // Only the first record is used, and only when its lesson id matches.
                        // Lessons without such a record keep their default count, position and
                        // hasHomeworkRecord values.
                        if (question != null && question.size > 0 && question[0].safeLessonId.toLong() == it.lessonId) {
                            val dataList: ArrayList<QuestionInfo> = Gson().fromJson(
                                question[0].recordJson,
                                object : TypeToken<ArrayList<QuestionInfo>>() {

                                }.type
                            )
                            var sum = 0
                            dataList.forEach { data ->
                                data.homework?.topicList?.forEach { topicBean ->
                                    if (topicBean.userAnswer != null) {
                                        sum++
                                    }
                                }
                            }

                            it.recordCount = sum
                            // Stores the saved last position so the view can resume the lesson at
                            // that question.
                            it.recordQuestionPosition = question[0].safeLastPosition
                            it.hasHomeworkRecord = true
                        }
                    }
                }
            }
            return response
        }

    }

    /**
     * The first argument passed to the API after the token, course and lesson ids is 0. Callbacks
     * go through mvpView?, so nothing is called once the view is gone.
     */
    override fun getUserAnswerId(courseId: Long, lessonId: Long) {
        val observable = DataApiFactory.getInstance()
            .studyCenterApi.getNewlyUserAnswerDetailASyn(
                ServiceFactory.getAccountService().hqToken, courseId, lessonId, 0
            )
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {
                mvpView?.showLoading()
            }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())

        observable.toSubscribe(
            compositeSubscription, mvpView, {
                mvpView?.run {
                    hideLoading()
                    // Only the first element of data is used. A failed response, an empty list or
                    // a blank userHomeworkIdStr all give the same fixed failure exception.
                    if (it.isSuccessful && it.data != null && it.data.size > 0) {
                        if (it.data[0].userHomeworkIdStr.isNullOrBlank()) {
                            onGetUserAnswerIdFail(HqException("获取UserAnswerId失败"))
                            return@toSubscribe
                        }
                        onGetUserAnswerIdSuccess(courseId, lessonId, it.data[0].userHomeworkIdStr)
                        return@toSubscribe
                    } else {
                        onGetUserAnswerIdFail(HqException("获取UserAnswerId失败"))
                        return@toSubscribe
                    }
                }
            }, {
                mvpView?.run {
                    hideLoading()
                    onGetUserAnswerIdFail(it)
                }
            }
        )
    }

}
