/*
 * Loads a practice report by its answer ids, builds the matching question list from it, attaches
 * the user's answers to each question's topics and passes both results to the view. In
 * getExerciseReportDetails, the report request feeds a flatMap. That flatMap calls
 * getHomeworkList, which sorts the answer details into the order of questionIds, sends a single
 * blocking question-list request and fills in topic answers through createHomeworkAnswer and
 * getAnswerDetailByTopcId. fillAnswerDetailIntoHomeworkList works on questions that are already
 * loaded: it copies answer details onto their topics and writes each match to the local database.
 * Both public methods subscribe through the base presenter's compositeSubscription.
 */
package com.zaltenex.newclass.studycenter.homework.presenter

import com.edu24.data.DataApiFactory
import com.edu24.data.server.entity.AnswerDetail
import com.edu24.data.server.entity.Homework
import com.edu24.data.server.entity.HomeworkAnswer
import com.edu24.data.server.entity.HomeworkAnswerDetail
import com.edu24.data.server.entity.UserAnswerDetail
import com.edu24.data.server.response.HomeworkAnswerDetailRes
import com.edu24.data.server.response.HomeworkListRes
import com.zaltenex.newclass.cspro.model.CSProParamsModel
import com.zaltenex.newclass.studycenter.homework.bean.QuestionInfo
import com.zaltenex.newclass.utils.CollectionUtils
import com.zaltenex.newclass.utils.StudyCenterUserHelper
import com.google.gson.Gson
import com.lorlanex.android.platform.kt.toSubscribe
import com.lorlanex.android.platform.kt.toSubscribeWithoutLoading
import com.lorlanex.android.platform.mvp.BaseMvpPresenter
import com.yy.android.educommon.log.YLog
import rx.Emitter
import rx.Observable
import rx.functions.Action1
import rx.functions.Func1

class CSProGetReportPresenter : BaseMvpPresenter<CSProGetReportContract.IView>(),
    CSProGetReportContract.IPresenter {

    /**
     * The report and the question list reach the view together as one Pair. Any exception thrown
     * by getHomeworkList, including a failed question-list call, ends in onGetReportFail instead
     * of a partial success.
     */
    override fun getExerciseReportDetails(answerIdsStr: String, questionIds: ArrayList<Long>, categoryId: Long) {
        val reportDetailObservable: Observable<HomeworkAnswerDetailRes> =
            DataApiFactory.getInstance().cSProApi.getDetailByAnswerIdList(
                StudyCenterUserHelper.getAuthorization(),
                answerIdsStr,
                categoryId
            )
        // homeworkList stays null when the response or its data is null, and the view then gets
        // only onGetReportSuccess.
        val homeworkListObservable = reportDetailObservable.flatMap(Func1 { answerDetailRes: HomeworkAnswerDetailRes? ->
            var homeworkList: HomeworkListRes? = null
            if (answerDetailRes != null && answerDetailRes.data != null) {
                homeworkList =
                    getHomeworkList(answerDetailRes.data, questionIds)
            }
            Observable.just(
                Pair<HomeworkAnswerDetailRes?, HomeworkListRes?>(
                    answerDetailRes, homeworkList
                )
            )
        })

        // The question list callback runs before onGetReportSuccess and only when a list was
        // built.
        toSubscribe(homeworkListObservable, compositeSubscription, mvpView, { result ->
            result.second?.run {
                mvpView.onGetHomeworkListFromReportSuccess(this)
            }
            // Throws when the report response itself was null, which ends in the error callback.
            mvpView.onGetReportSuccess(result.first!!)
        }, { throwable ->
            mvpView.onGetReportFail(throwable)
        })
    }

    /**
     * Returns null when the detail or its list is null, or when no entry has any answers.
     * Otherwise it returns the body of the question-list call, which can itself be null.
     */
    private fun getHomeworkList(
        homeworkAnswerDetail: HomeworkAnswerDetail?,
        questionIds: ArrayList<Long>
    ): HomeworkListRes? {
        val api = DataApiFactory.getInstance().cSProApi;

        if (homeworkAnswerDetail != null && homeworkAnswerDetail.homeworkAnswerDetail != null) {
            // The list is sorted in place, so the report later passed to onGetReportSuccess sees
            // the same reordered entries.
            val list = homeworkAnswerDetail.homeworkAnswerDetail
            //排序 必须要和试题id列表顺序一致
            list.sortWith(Comparator { o1, o2 ->
                if (o1 != null && o2 != null) {
                    // Ids found in questionIds come first, in their questionIds order. Pairs where
                    // both ids are absent, or where either element is null, compare as equal.
                    // Example: questionIds [30, 10] with details for 10, 99 and 30 sorts to 30,
                    // 10, 99.
                    if (!(questionIds.contains(o1.questionId) && questionIds.contains(o2.questionId))) {
                        if (questionIds.contains(o1.questionId) && !questionIds.contains(
                                o2.questionId
                            )
                        ) {
                            return@Comparator -1
                        } else if (!questionIds.contains(o1.questionId) && questionIds.contains(
                                o2.questionId
                            )
                        ) {
                            return@Comparator 1
                        }
                    } else if (questionIds.indexOf(o1.questionId) > questionIds.indexOf(o2.questionId)) {
                        return@Comparator 1
                    } else if (questionIds.indexOf(o1.questionId) < questionIds.indexOf(o2.questionId)) {
                        return@Comparator -1
                    }
                }
                0
            })
            val paramsModelList =
                ArrayList<CSProParamsModel>()
            // The map is keyed by questionId, so a later detail with the same questionId replaces
            // the earlier list. Entries with no answers are still stored, with a null or empty
            // value.
            val answerMap = LinkedHashMap<Long?, ArrayList<AnswerDetail>>()
            for (userAnswerDetail in list) {
                // Entries with null or empty answer_detail are left out of the request but remain
                // in answerMap.
                if (userAnswerDetail.answer_detail != null && userAnswerDetail.answer_detail.size > 0) {
                    // Only the first answer of each question is used to build the request entry
                    // for that question.
                    val answerDetail =
                        userAnswerDetail.answer_detail[0]
                    val paramsModel =
                        CSProParamsModel()
                    paramsModel.questionId = answerDetail.questionId
                    paramsModel.userAnswerId = answerDetail.userHomeworkId
                    paramsModelList.add(paramsModel)
                }
                //得到每道题的单独答案列表 用于为填充试题列表相应topic的答案做准备
                answerMap[userAnswerDetail.questionId] = userAnswerDetail.answer_detail
            }
            if (paramsModelList.size > 0) {
                // Sent as a JSON array of questionId/userAnswerId objects, in the sorted order.
                val questionIdStr = Gson().toJson(paramsModelList)
                // execute() runs the call synchronously on the current thread. A failure is logged
                // and then rethrown so that the subscriber's error callback receives it.
                try {
                    val homeworkListResp =
                        api.getQuestionList(
                            StudyCenterUserHelper.getAuthorization(), questionIdStr
                        ).execute()
                    val homeworkListRes =
                        homeworkListResp.body()
                    if (homeworkListRes != null && !CollectionUtils.isEmpty(
                            homeworkListRes.data
                        )
                    ) {
                        var i = 0
                        val N = homeworkListRes.data.size
                        while (i < N) {
                            // Answers are found by the returned question's id. A question with no
                            // entry in answerMap keeps its topics unchanged.
                            val homework = homeworkListRes.data[i]
                            //为所有类型填充答案到去试题列表中
                            val answerDetails = answerMap[homework.id]
                            var j: Int
                            // This N is a new local that shadows the outer N. The outer loop's
                            // bound stays the size read before the loop.
                            var N: Int
                            if (answerDetails != null && answerDetails.size > 0) {
                                // Types 6 and 7 fill each topic by its topicId, and a topic
                                // without a matching answer gets null. Every other type puts the
                                // first answer on topicList[0].
                                if (homework.qType == 6 || homework.qType == 7) {
                                    j = 0
                                    N = homework.topicList.size
                                    while (j < N) {
                                        (homework.topicList[j] as Homework.Topic).userAnswer =
                                            getAnswerDetailByTopcId(
                                                answerDetails,
                                                homework.id,
                                                homework.topicList[j].id
                                            )
                                        j++
                                    }
                                } else {
                                    val answerDetail =
                                        answerDetails[0]
                                    // Assumes topicList has at least one topic.
                                    homework.topicList[0].userAnswer =
                                        createHomeworkAnswer(
                                            answerDetail.questionId,
                                            answerDetail.topicId,
                                            answerDetail.answer as List<String?>?
                                        )
                                }
                            }
                            i++
                        }
                    }
                    // Returned even when data is empty; a null body gives null.
                    return homeworkListRes
                } catch (e: Exception) {
                    e.printStackTrace()
                    YLog.error(this, e)
                    throw e
                }
            }
        }
        return null
    }

    /**
     * The answer list is stored as given, without copying it into a new list.
     */
    private fun createHomeworkAnswer(
        questionId: Long, topicId: Long,
        answer: List<String?>?
    ): HomeworkAnswer {
        val homeworkAnswer = HomeworkAnswer()
        homeworkAnswer.questionId = questionId
        homeworkAnswer.topicId = topicId
        homeworkAnswer.answer = answer
        return homeworkAnswer
    }

    /**
     * Does a linear scan over the details. A null or empty list, or a topicId with no match, gives
     * null. The questionId stored in the result is the caller's question id, not the detail's own
     * id.
     */
    private fun getAnswerDetailByTopcId(
        answerDetail: ArrayList<AnswerDetail>?,
        questionId: Long,
        topcid: Long
    ): HomeworkAnswer? {
        if (answerDetail != null && answerDetail.size > 0) {
            var i = 0
            val N = answerDetail.size
            while (i < N) {
                val detail = answerDetail[i]
                if (detail.topicId == topcid) {
                    // The first answer with a matching topicId is used; later duplicates are
                    // ignored.
                    return createHomeworkAnswer(questionId, topcid, detail.answer as List<String>)
                }
                i++
            }
        }
        return null
    }

    /**
     * Every answer of every user answer detail is checked against every topic of every question. A
     * topic matches only when both its qId and its id equal the answer's questionId and topicId.
     * The match is written to topic.answerDetail and then saved through the database row given by
     * topic.dbId.
     */
    override fun fillAnswerDetailIntoHomeworkList(
        res: HomeworkAnswerDetailRes,
        homeworkList: ArrayList<QuestionInfo>
    ) {
        // A null res.data, or a null answer list, throws inside create. The error path still ends
        // in the same view callback.
        val observable = Observable.create<Boolean>(Action1 { emitter ->
            for (i in 0 until res.data.homeworkAnswerDetail.size) {
                val userAnswerDetail: UserAnswerDetail = res.data.homeworkAnswerDetail[i]
                for (questionInfo in homeworkList) {
                    // Topics that are not Homework.Topic, and null answer items, are skipped
                    // without any update.
                    for (topic in questionInfo.homework.topicList) {
                        userAnswerDetail.answer_detail?.forEachIndexed { index, item ->
                            if (topic is Homework.Topic && item != null) {
                                if (topic.qId == item.questionId && topic.id == item.topicId) {
                                    (topic as Homework.Topic).answerDetail = item
                                    //更新到数据库中
                                    DataApiFactory.getInstance()
                                            .dbApi.updateHomeworkAnswerDetail(topic.dbId, item)
                                }
                            }
                        }

                    }
                }
            }
            // Emits once after all matches are written.
            emitter.onNext(java.lang.Boolean.TRUE)
            emitter.onCompleted()
        }, Emitter.BackpressureMode.NONE)
        // Success and error both call the same view method, so the view carries on either way.
        toSubscribeWithoutLoading(
                observable,
                compositeSubscription,
                this.mvpView,
                {
                    this.mvpView.onFillAnswerDetailIntoHomeworkListResult()
                }, {
            this.mvpView.onFillAnswerDetailIntoHomeworkListResult()
        })
    }
}
