/*
 * Loads a practice session's questions together with the user's earlier answers in two server
 * steps, then hands the merged list to the base class. getQuestionDataByQuestiontIds first
 * requests answer records for the question ids. Inside flatMap, on a worker thread,
 * getHomeworkList makes a second, blocking request for the question bodies and writes each stored
 * answer onto its matching question or sub-question. The result reaches onGetHomeworkSuccess on
 * the main thread; a progress dialog, if asked for, is shown on subscribe and dismissed on
 * completion or error.
 */
package com.zaltenex.newclass.studycenter.homework.activity

import android.content.Context
import android.content.Intent
import android.view.View
import com.edu24.data.DataApiFactory
import com.edu24.data.server.entity.AnswerDetail
import com.edu24.data.server.response.AnswerListRes
import com.edu24.data.server.response.HomeworkListRes
import com.zaltenex.newclass.cspro.model.CSProParamsModel
import com.zaltenex.newclass.studycenter.homework.bean.OldQuestionAnswerParams
import com.zaltenex.newclass.utils.StudyCenterUserHelper
import com.google.gson.Gson
import com.lorlanex.android.platform.utils.ArrayUtils
import com.lorlanex.android.platform.utils.ProgressDialogUtil
import com.yy.android.educommon.log.YLog
import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap
import kotlin.jvm.JvmStatic
import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * 练习加载界面
 */
class ChapterQuestionAnswerActivity : OldQuestionAnswerActivity() {
    override fun getQuestionDataByQuestiontIds(showLoadingDialog: Boolean, ids: LongArray?) {
        val api = DataApiFactory.getInstance().csProApi
        // Builds the id string from the questionIds field; the same string is also passed on to
        // getHomeworkList.
        val qidsString = ArrayUtils.toStringWithSplit(",", questionIds)

        mCompositeSubscription.add(
            api.getAnswerList(StudyCenterUserHelper.getAuthorization(), qidsString)
                .flatMap { res ->
                    var homeworkListRes = res?.let {
                        // Runs on the newThread scheduler, so the blocking request inside
                        // getHomeworkList stays off the UI thread; any exception thrown here is
                        // delivered by flatMap to onError.
                        getHomeworkList(res, qidsString)
                    }
                    // A null result (no answer data or nothing to query) becomes an empty
                    // HomeworkListRes. onNext still fires, and the failed view is not shown.
                    if (null == homeworkListRes) {
                        homeworkListRes = HomeworkListRes()
                    }
                    Observable.just(homeworkListRes)
                }
                .subscribeOn(Schedulers.newThread())
                .doOnSubscribe {
                    if (showLoadingDialog) {
                        ProgressDialogUtil.show(this@ChapterQuestionAnswerActivity)
                    }
                }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Subscriber<HomeworkListRes>() {
                    override fun onCompleted() {
                        ProgressDialogUtil.dismiss()
                    }

                    override fun onError(e: Throwable?) {
                        YLog.error(this, e)
                        failedView.visibility = View.VISIBLE
                        ProgressDialogUtil.dismiss()
                    }

                    override fun onNext(homeworkList: HomeworkListRes?) {
                        onGetHomeworkSuccess(homeworkList)
                    }
                })
        )
    }

    /**
     * Returns null when the answer response has no data or detail list, or when that list yields
     * no answer entries; otherwise it returns the question-list response with user answers filled
     * in.
     */
    private fun getHomeworkList(
        res: AnswerListRes,
        qidsString: String
    ): HomeworkListRes? {
        val api = DataApiFactory.getInstance().csProApi
        if (null != res.data && null != res.data?.homeworkAnswerDetail) {
            val homeworkAnswerDetail = res.data?.homeworkAnswerDetail
            // Reverses the response's own list in place. Because answerMap keeps the last write
            // per questionId, the originally first entry wins: [A(q=5), B(q=5)] becomes [B, A], so
            // answerMap[5] ends up holding A's answers.
            homeworkAnswerDetail?.reverse()
            val params = ArrayList<CSProParamsModel>()
            val answerMap = HashMap<Long?, ArrayList<AnswerDetail>?>()

            for (detail in homeworkAnswerDetail!!) {
                // A null answer_detail, questionId or userHomeworkId throws NullPointerException
                // here, outside the try, and flatMap still routes it to onError.
                for (answerDetail in detail?.answer_detail!!) {
                    val paramsModel = CSProParamsModel()
                    paramsModel.questionId = answerDetail?.questionId!!
                    paramsModel.userAnswerId = answerDetail?.userHomeworkId!!
                    params.add(paramsModel)
                }
                answerMap[detail.questionId] = detail.answer_detail
            }
            if (params.size > 0) {
                // Produces one JSON array element per answer entry, pairing a question id with the
                // user's answer record id, and sends it as a single string parameter.
                val paramsStr = Gson().toJson(params)
                try {
                    // Synchronous call. Any exception it or the merge below throws is logged and
                    // rethrown, so the stream ends in onError.
                    val homeworkListRes =
                        api.getQuestionList(
                            StudyCenterUserHelper.getAuthorization(),
                            paramsStr
                        ).execute().body()
                    if (null != homeworkListRes?.data) {
                        for (i in 0 until homeworkListRes.data.size) {
                            val homework = homeworkListRes.data[i]
                            val answerDetails = answerMap[homework.id]
                            if (null != answerDetails && answerDetails.size > 0) {
                                // 含多个小题的题目，逐个小题设置答案
                                if (homework.qType == 6) {
                                    for (j in 0 until homework.topicList.size) {
                                        homework.topicList[j].userAnswer = res.getAnswerDetailByTopcId(answerDetails, homework.id, homework.topicList[j].id)
                                    }
                                } else {
                                    // For other types only the first stored answer is used, and it
                                    // goes to the first topic, so topicList must not be empty.
                                    val answerDetail = answerDetails[0]
                                    homework.topicList[0].userAnswer = res.createHomeworkAnswer(answerDetail?.questionId!!, answerDetail.topicId, answerDetail.answer)
                                }
                            }
                        }
                    }
                    // Returned even when data is null; a null body returns null here, which the
                    // flatMap replaces with an empty response.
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

    companion object {

        /**
         * FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start the screen. Two keys differ
         * from the param names: productId goes under "courseId" and paragraphId under
         * "recentShowParagraphId".
         */
        @JvmStatic
        fun start(context: Context, params: OldQuestionAnswerParams) {
            val intent = Intent(context, ChapterQuestionAnswerActivity::class.java)
            params.apply {
                intent.putExtra("goodsId", goodsId)
                intent.putExtra("courseId", productId)
                intent.putExtra("lessonId", lessonId)
                intent.putExtra("questionIds", questionIds as Serializable?)
                intent.putExtra("recentShowParagraphId", paragraphId)

                intent.putExtra("questionPosition", currentQuestionPosition) // 题目在本组中的位置
                intent.putExtra("openType", openType)
                intent.putExtra("questionType", questionType)
                intent.putExtra("categoryId", categoryId)
                intent.putExtra("sourceType", 1) // 练习题
                intent.putExtra("userAnswerId", userAnswerId) // 用户答案Id，这里为用户练习纪录的id
                intent.putExtra("showType", showType) // 题目展示类型，做题+答案，做题3个状态下
                intent.putExtra("productType", productType)
                intent.putExtra("objId", objId)
            }
            // A zero or negative errorType leaves the extra absent, so the reader gets its default
            // value.
            if (params.errorType > 0) {
                intent.putExtra("errorType", params.errorType)
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
