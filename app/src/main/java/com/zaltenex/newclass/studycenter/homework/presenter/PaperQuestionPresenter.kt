/*
 * Loads an exam paper's questions for a view, optionally merges the user's earlier answers into
 * them, and submits answers and then fetches the graded result. Each request is an RxJava 1 chain
 * that runs on the IO scheduler, delivers results on the main thread and is added to
 * compositeSubscription. In analysis mode getQuestionDataFromPaperId passes the question list to
 * getQuestionAnswerDetail. That method fetches the answers, writes them into the same
 * HomeworkListRes through setUserAnswer and only then reports success, so the second request is
 * the one that hides the loading indicator. Submission chains submitPaper, getPaperAnswerInfo and
 * getPaperAnswerDetail, then reduces the resulting answer map with getAllAnswerDetail and
 * getAllAnswerScore.
 */
package com.zaltenex.newclass.studycenter.homework.presenter

import android.text.TextUtils
import com.edu24.data.DataApiFactory
import com.edu24.data.server.entity.AnswerDetail
import com.edu24.data.server.entity.PaperQuestionAnswerDetailList
import com.edu24.data.server.response.HomeworkListRes
import com.edu24.data.server.response.PaperAnswerInfoRes
import com.edu24.data.server.response.PaperQuestionAnswerDetailListRes
import com.edu24.data.server.sc.reponse.SCBaseResponseRes
import com.zaltenex.newclass.utils.StudyCenterUserHelper
import com.lorlanex.android.platform.exception.HqException
import com.lorlanex.android.platform.mvp.BaseMvpPresenter
import com.lorlanex.android.platform.utils.ArrayUtils
import com.yy.android.educommon.log.YLog
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action0
import rx.functions.Func1
import rx.schedulers.Schedulers

/**
 * Implements the presenter side of IPaperQuestionContract; every view call goes through a safe
 * call, so a null mvpView skips it.
 */
class PaperQuestionPresenter() : BaseMvpPresenter<IPaperQuestionContract.IView>(), IPaperQuestionContract.IPresenter {

    /**
     * Fetches the questions for paperId, limited to questionIds when they are given (for example
     * "11,12,13"; a null list sends null). Without isAnalyze the list goes straight to the view;
     * with it, the user's answers are fetched first.
     */
    override fun getQuestionDataFromPaperId(paperId: Int,
                                            questionIds: ArrayList<Long>?,
                                            sourceType: Int,
                                            userAnswerId: String?,
                                            isAnalyze: Boolean,
                                            lessonId: Int) {
        compositeSubscription.add(
                // 批量获取主、子习题
                DataApiFactory.getInstance().serverApi.getPaperQuestionListByPaperId(paperId, StudyCenterUserHelper.getAuthorization(), StudyCenterUserHelper.getUserId(), questionIds?.joinToString(","))
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe(Action0 {
                            // The later subscribeOn(mainThread) sits below this doOnSubscribe, so
                            // showLoading runs on the main thread, while the first subscribeOn(io)
                            // still decides where the request itself runs.
                            mvpView?.showLoading()
                        })
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            // 解析模式，去取用户答案
                            if (isAnalyze){
                                // paper is empty
                                if (it != null && it.data != null && it.data.isEmpty()) {
                                    // The completion handler skips hideLoading in analysis mode,
                                    // so this early exit must hide it itself.
                                    mvpView?.hideLoading()
                                    mvpView?.onGetPaperFail(HqException("data empty"))
                                    return@subscribe
                                }
                                // Loading stays visible here; the completion or error handler of
                                // getQuestionAnswerDetail hides it.
                                getQuestionAnswerDetail(it, paperId, sourceType, userAnswerId, lessonId)
                            } else {
                                mvpView?.onGetPaperSuccess(it)
                            }
                        }, {
                            // Errors hide loading in both modes, unlike completion.
                            YLog.error(this, it.message)
                            mvpView?.hideLoading()
                            mvpView?.onGetPaperFail(it)
                        }, {
                            // In analysis mode the answer request started in onNext is still
                            // running, so hiding here would drop the indicator too early.
                            if(!isAnalyze){
                                mvpView?.hideLoading()
                            }
                        }))
    }

    /**
     * Adds the user's saved answers to homeworkListRes and then reports it to the view. With a
     * userAnswerId, the answers of that one attempt are fetched directly; otherwise the paper's
     * answer record is looked up first and its id is used for the detail request.
     */
    override fun getQuestionAnswerDetail(homeworkListRes: HomeworkListRes,
                                         paperId: Int,
                                         sourceType: Int,
                                         userAnswerId: String?,
                                         lessonId: Int) {
        // A sourceType of 4 maps both objType and source to 1, and every other value maps both to
        // 0; the two values only feed getPaperAnswerInfo.
        val objType = if (sourceType == 4) 1 else 0
        val source = if (sourceType == 4) 1 else 0
        // 获取用户对应的用户答案
        var paperQuestionAnswerDetail = if(!TextUtils.isEmpty(userAnswerId)){
            DataApiFactory.getInstance().studyCenterApi.getUserAnswerDetail(StudyCenterUserHelper.getAuthorization(), userAnswerId)
        }else{
            // 习题批量获取用户答案
            DataApiFactory.getInstance().studyCenterApi.getPaperAnswerInfo(paperId, StudyCenterUserHelper.getAuthorization(), objType, source, lessonId)
                    .flatMap(object : Func1<PaperAnswerInfoRes, Observable<out PaperQuestionAnswerDetailListRes>> {
                        override fun call(it: PaperAnswerInfoRes): Observable<out PaperQuestionAnswerDetailListRes> {
                            val data = it.data
                            // The answer map is keyed by paperId as a string, so paper 105 is
                            // looked up under "105".
                            if (data != null && data.list != null && data.list.isNotEmpty() && it.data.list.containsKey("" + paperId)) {
                                val answerInfo = it.data.list["" + paperId]
                                if (answerInfo != null) {
                                    // homeworkListRes.ids, joined with commas, limits the detail
                                    // request to the questions that were loaded.
                                    return DataApiFactory.getInstance().csProApi.getPaperAnswerDetail(StudyCenterUserHelper.getAuthorization(), answerInfo.id_str, null, null, ArrayUtils.toStringWithSplit(",", homeworkListRes.ids))
                                }
                            }
                            // When there is no record for this paper, an empty response is emitted
                            // instead of an error, so the questions still reach the view without
                            // answers.
                            return Observable.just(PaperQuestionAnswerDetailListRes())
                        }
                    })
        }
        compositeSubscription.add(
                paperQuestionAnswerDetail.
                        subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            // it.data is null for the empty response, so setUserAnswer receives
                            // null and leaves every topic unchanged; the view then gets the same
                            // object that was changed in place.
                            setUserAnswer(it?.data?.userAnswerDetailList, homeworkListRes, userAnswerId)
                            mvpView?.onGetPaperSuccess(homeworkListRes)
                        }, {
                            // Errors from either answer request, including the getPaperAnswerInfo
                            // step, arrive here and are reported as a failed paper load.
                            YLog.error(this, it.message)
                            mvpView?.hideLoading()
                            mvpView?.onGetPaperFail(it)
                        }, {
                            // This completion handler also ends the loading that
                            // getQuestionDataFromPaperId showed.
                            mvpView?.hideLoading()
                        })
        )
    }

    /**
     * Matches answers to topics in two steps: the map key is the topic's qId as a string, and
     * inside that entry the match is the answer_detail item whose topicId equals topic.id. For
     * example, a topic with qId 12 and id 34 takes the item with topicId 34 from entry "12". A
     * null map, a missing key or an empty answer_detail leaves the topic as it is.
     */
    private fun setUserAnswer(userAnswerDetailList: HashMap<String, PaperQuestionAnswerDetailList.PaperAnswerDetail>?, homeworkListRes: HomeworkListRes, userAnswerId: String?) {
        homeworkListRes.data.forEach {
            if (it.topicList.isNotEmpty()) {
                it.topicList.forEach { topic ->
                    val qid = topic.qId
                    if (userAnswerDetailList != null && userAnswerDetailList.containsKey(qid.toString())) {
                        val paperAnswerDetail = userAnswerDetailList.get(qid.toString())
                        if (paperAnswerDetail != null && paperAnswerDetail.answer_detail != null && paperAnswerDetail.answer_detail.isNotEmpty()) {
                            paperAnswerDetail.answer_detail.forEach { answerDetail ->
                                if (answerDetail.topicId == topic.id){
                                    topic.answerDetail = answerDetail
                                    // The matched AnswerDetail instance itself is stored on the
                                    // topic, so this also sets userAnswerId on the object held in
                                    // the map.
                                    topic.answerDetail.userAnswerId = paperAnswerDetail.user_answer_id
                                    // Without a userAnswerId, an answer already on the topic is
                                    // kept and only a missing one is filled in from the server.
                                    if (topic.userAnswer == null) {
                                        topic.userAnswer = answerDetail.transformUserAnswer()
                                    }
                                    // 指定了用户答案时，以该答案覆盖
                                    if(!TextUtils.isEmpty(userAnswerId)){
                                        topic.userAnswer = answerDetail.transformUserAnswer()
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Submits the answers, reads back the paper's answer record and its per-question details, and
     * gives the view the flattened details, the total score and the record id string. Any step
     * that finds nothing yields an empty response, which the final onNext reports as a failure.
     */
    override fun submitAnswersToServer(submitAnswerBean: IPaperQuestionContract.SubmitAnswerBean) {
        // 当前提交答案后再获取整卷的答题结果
        compositeSubscription.add(DataApiFactory.getInstance().studyCenterApi
                .submitPaper(
                        StudyCenterUserHelper.getAuthorization(),
                        submitAnswerBean.productId,
                        submitAnswerBean.paperId,
                        1,
                        submitAnswerBean.productId,
                        submitAnswerBean.goodsId,
                        submitAnswerBean.answerStartTime,
                        submitAnswerBean.answerEndTime,
                        submitAnswerBean.submitUserAnswers,
                        submitAnswerBean.objType,
                        0,
                        submitAnswerBean.categoryId,
                        submitAnswerBean.doneMode,
                        submitAnswerBean.isOnErrorList,
                        submitAnswerBean.isOnCollectList,
                        submitAnswerBean.errorType,
                        null,
                        submitAnswerBean.objId,
                        submitAnswerBean.paperId,
                        submitAnswerBean.scheduleId,
                        submitAnswerBean.stageId,
                        submitAnswerBean.relationType,
                        submitAnswerBean.usetime,
                        submitAnswerBean.objId)
                .flatMap(Func1<SCBaseResponseRes<Any>, Observable<out PaperQuestionAnswerDetailListRes>> {
                    // A submit response without data skips the follow-up requests; the empty
                    // result reaches onNext and is reported as "data is empty".
                    if (it.data == null) {
                        Observable.just(PaperQuestionAnswerDetailListRes())
                    } else {
                        // Unlike getQuestionAnswerDetail, objType and source are fixed at 0, and
                        // objId is passed where that method passes lessonId.
                        DataApiFactory.getInstance().studyCenterApi.getPaperAnswerInfo(
                                submitAnswerBean.paperId,
                                StudyCenterUserHelper.getAuthorization(),
                                0,
                                0,
                                submitAnswerBean.objId)
                                .flatMap(Func1<PaperAnswerInfoRes, Observable<out PaperQuestionAnswerDetailListRes>> answerInfoCall@{
                                    if (it.data != null && it.data.list != null && it.data.list.isNotEmpty()) {
                                        val answerInfo = it.data.list["" + submitAnswerBean.paperId]
                                        // run lets return@answerInfoCall leave the whole Func1
                                        // with the detail request; when answerInfo is null, the
                                        // block is skipped and the empty response below is
                                        // returned.
                                        answerInfo?.run {
                                            // id_str is parsed to a Long here, so a non-numeric id
                                            // ends the chain in the error handler.
                                            val userAnswerId = id_str.toLong()
                                            val qids = ArrayUtils.toStringWithSplit(",", submitAnswerBean.questionIds)
                                            return@answerInfoCall DataApiFactory.getInstance().csProApi.getPaperAnswerDetail(
                                                    StudyCenterUserHelper.getAuthorization(),
                                                    id_str,
                                                    submitAnswerBean.productId.toLong(),
                                                    0,
                                                    qids)
                                                    .flatMap(Func1<PaperQuestionAnswerDetailListRes, Observable<out PaperQuestionAnswerDetailListRes>> { res ->
                                                        res.userAnswerId = userAnswerId
                                                        // The record id is attached to the detail response
                                                        // so that onNext can pass userAnswerIdStr to the
                                                        // view.
                                                        res.userAnswerIdStr = id_str
                                                        Observable.just(res)
                                                    })
                                        }
                                    }
                                    // Reached when the map is null or empty, has no key for this
                                    // paperId, or holds a null entry.
                                    Observable.just(PaperQuestionAnswerDetailListRes())
                                })
                    }
                })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(Action0 {
                    mvpView?.showLoading()
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Only a non-empty answer map counts as success; the empty response from any
                    // earlier fallback fails here, and the completion handler hides loading.
                    if (it.data != null && it.data.userAnswerDetailList != null && it.data.userAnswerDetailList.isNotEmpty()) {
                        mvpView?.onSubmitPaperSuccess(getAllAnswerDetail(it.data.userAnswerDetailList), getAllAnswerScore(it.data.userAnswerDetailList), it.userAnswerIdStr)
                    } else {
                        mvpView?.onSubmitPaperFail(HqException("data is empty"))
                    }
                }, {
                    // Any failure along the chain, from the submit call through the detail
                    // request, lands here.
                    YLog.error(this, it)
                    mvpView?.hideLoading()
                    mvpView?.onSubmitPaperFail(it)
                }, {
                    mvpView?.hideLoading()
                }))
    }

    /**
     * Flattens the answer_detail lists of all entries into one list and skips entries whose value
     * or list is null; the order follows the HashMap's iteration order.
     */
    private fun getAllAnswerDetail(userAnswerDetailList: HashMap<String, PaperQuestionAnswerDetailList.PaperAnswerDetail>): MutableList<AnswerDetail> {
        val allAnswerDetails = arrayListOf<AnswerDetail>()
        userAnswerDetailList.entries?.forEach {
            it.value?.answer_detail?.run { allAnswerDetails.addAll(this) }
        }
        return allAnswerDetails
    }

    /**
     * Inside run, it still refers to the map entry, so the total adds each entry's own score once,
     * not the scores of its answer_detail items. For entries scoring 3.5 and 2 the result is 5.5;
     * an entry whose answer_detail is null adds nothing, while one with an empty list still adds
     * its score.
     */
    private fun getAllAnswerScore(userAnswerDetailList: HashMap<String, PaperQuestionAnswerDetailList.PaperAnswerDetail>): Float {
        var allScore = 0F
        userAnswerDetailList.entries?.forEach {
            it.value?.answer_detail?.run { allScore += it.value.score }
        }
        return allScore
    }
}
