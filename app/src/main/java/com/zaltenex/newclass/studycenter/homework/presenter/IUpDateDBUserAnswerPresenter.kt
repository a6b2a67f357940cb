/*
 * Serializes a question list and its submitted answers to JSON and stores them in a disk LRU cache
 * inside an Rx observable, then tells the view the millisecond id used in both cache keys. The
 * observable opens the cache, writes two entries that share one id, closes the cache and emits the
 * id once. It is subscribed through toSubscribeWithoutLoading with the presenter's
 * compositeSubscription, and the error handler given there only logs.
 */
package com.zaltenex.newclass.studycenter.homework.presenter

import android.content.Context
import com.edu24.data.server.entity.HomeworkAnswer
import com.zaltenex.newclass.studycenter.homework.bean.QuestionInfo
import com.zaltenex.newclass.studycenter.homework.presenter.IUpDateDBUserAnswerContract.IPresenter
import com.zaltenex.newclass.studycenter.homework.presenter.IUpDateDBUserAnswerContract.IView
import com.google.gson.Gson
import com.lorlanex.android.platform.cache.SimpleDiskLruCache
import com.lorlanex.android.platform.kt.toSubscribeWithoutLoading
import com.lorlanex.android.platform.mvp.BaseMvpPresenter
import com.yy.android.educommon.log.YLog
import rx.Observable

/**
 * 更新用户答案到数据库
 *
 */
class IUpDateDBUserAnswerPresenter constructor(val context: Context) :
    BaseMvpPresenter<IView>(), IPresenter {


    /**
     * Either list may be null, and Gson writes null as the JSON text null, so an entry is stored
     * even then.
     */
    override fun upDateDBUserAnswer(
        homeworkList: ArrayList<QuestionInfo>?,
        submitUserAnswerList: List<HomeworkAnswer>?
    ) {
        val observable = Observable.create<Long> { subscriber ->
            val mSimpleDiskLruCache = SimpleDiskLruCache.newInstance(context)
            // the timestamp keys both cached entries and is handed to the view
            val id = System.currentTimeMillis()
            val homeworkListStr = Gson().toJson(homeworkList)
            // The key is the prefix followed directly by the id, so id 123 gives
            // key_homework_list_json_str123; the answers entry uses the same id, so one id is
            // enough to find both entries.
            mSimpleDiskLruCache.set(
                java.lang.String.format(
                    "%s%s",
                    "key_homework_list_json_str",
                    id
                ), homeworkListStr
            )
            val userHomeworkListStr = Gson().toJson(submitUserAnswerList)
            mSimpleDiskLruCache.set(
                java.lang.String.format(
                    "%s%s",
                    "key_submit_user_answers_json_str",
                    id
                ), userHomeworkListStr
            )
            // The cache is closed before onNext, so both writes have finished when the view is
            // told of success.
            mSimpleDiskLruCache.close()
            subscriber.onNext(id)
            subscriber.onCompleted()
        }
        // On success the view gets the same id that both keys end with.
        observable.toSubscribeWithoutLoading(
            compositeSubscription,
            mvpView,
            { id -> mvpView.onUpDateDBUserAnswerSuccess(id) },
            {  YLog.error("更新用户答案到数据库出错upDateDBUserAnswer",it)}
        )
    }

}
