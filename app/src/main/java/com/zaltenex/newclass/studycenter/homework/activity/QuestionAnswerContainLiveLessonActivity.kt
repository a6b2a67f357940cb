/*
 * Extends the base question screen so that a live-lesson practice with no question ids first
 * fetches them by lesson id. initDataParams reads productType from the intent after the base
 * parameters are set. getQuestionDataFromServer takes the lesson-id path only when questionIds is
 * null or empty and productType is 13; otherwise it defers to the base load. A successful lookup
 * stores the ids and re-enters getQuestionDataFromServer, which now takes the base path because
 * the list is non-empty.
 */
package com.zaltenex.newclass.studycenter.homework.activity

import android.content.Context
import android.content.Intent
import android.view.View
import com.edu24.data.DataApiFactory
import com.edu24.data.server.response.QuestionIdsByLessonIdsRes
import com.zaltenex.newclass.studycenter.homework.bean.OldQuestionAnswerParams
import com.zaltenex.newclass.utils.StudyCenterUserHelper
import com.lorlanex.android.platform.utils.ProgressDialogUtil
import com.yy.android.educommon.log.YLog
import java.io.Serializable
import java.util.ArrayList
import kotlin.jvm.JvmStatic
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class QuestionAnswerContainLiveLessonActivity : OldQuestionAnswerActivity() {
    /**
     * Stays 0 when the extra is absent, so the lesson-id lookup never runs without it.
     */
    protected var productType = 0
    override fun initDataParams() {
        super.initDataParams()
        productType = intent.getIntExtra("productType", 0)
    }

    override fun getQuestionDataFromServer() {
        // Elvis binds tighter than ==, so this reads as (size ?: 0) == 0, and a null list counts
        // as empty.
        if (questionIds?.size ?: 0 == 0 && productType == 13) {
            getQuestionDataFromLiveLessonId()
        } else {
            super.getQuestionDataFromServer()
        }
    }

    /**
     * 通过liveLessonId，获取题目id列表
     */
    private fun getQuestionDataFromLiveLessonId() {
        val api = DataApiFactory.getInstance().studyCenterApi
        // The request runs on the io scheduler, while the later subscribeOn shows the dialog on
        // the main thread; results are delivered on the main thread.
        mCompositeSubscription.add(api.getQuestionIdsByLessonIds(StudyCenterUserHelper.getAuthorization(), getLessonId().toString(), productId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { ProgressDialogUtil.show(this@QuestionAnswerContainLiveLessonActivity) }
                .subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Subscriber<QuestionIdsByLessonIdsRes>() {
                    override fun onCompleted() {
                        ProgressDialogUtil.dismiss()
                    }

                    override fun onError(e: Throwable) {
                        YLog.error(this, e)
                        failedView.visibility = View.VISIBLE
                        ProgressDialogUtil.dismiss()
                    }

                    override fun onNext(qidsObj: QuestionIdsByLessonIdsRes?) {
                        val lessonId = getLessonId()
                        // The empty view is shown when the response or its data is missing, or the id
                        // list for this lesson is missing or empty. A null lessonId is looked up as 0.
                        if (qidsObj == null || qidsObj.data == null || qidsObj.getQuestionIds(lessonId?.toLong() ?: 0L).isNullOrEmpty()) {
                            onGetHomeWorkEmpty()
                        }
                        // This is not an else branch. With data present and an empty list for the
                        // lesson, both blocks run: the empty view is shown and the empty list is
                        // still stored, but no reload follows. A null or non-positive lessonId
                        // skips this call.
                        if (qidsObj?.data != null && lessonId != null && lessonId > 0
                                && qidsObj.getQuestionIds(lessonId.toLong()) != null) {
                            onGetQuestionDataFromLiveLessonIdSuccess(qidsObj.getQuestionIds(lessonId.toLong()))
                        }
                    }
                }))
    }

    fun onGetQuestionDataFromLiveLessonIdSuccess(questionIdList: ArrayList<Long>) {
        questionIds = questionIdList
        // The size check stops an empty result from re-entering the lesson-id lookup over and
        // over, since an empty list with productType 13 would take that path again.
        if (questionIds?.size ?: 0 > 0) {
            getQuestionDataFromServer()
        }
    }

    /**
     * 直播课题代码
     * @param context
     * @param params
     */
    companion object {
        /**
         * Sets the same extras as the practice launcher except objId. Passing productType 13 with
         * no question ids makes the new screen look up its ids by lesson.
         */
        @JvmStatic
        fun start(context: Context, params: OldQuestionAnswerParams) {
            val intent = Intent(context, QuestionAnswerContainLiveLessonActivity::class.java)
            intent.putExtra("goodsId", params.goodsId)
            intent.putExtra("courseId", params.productId)
            intent.putExtra("lessonId", params.lessonId)
            intent.putExtra("questionIds", params.questionIds as Serializable?)
            intent.putExtra("recentShowParagraphId", params.paragraphId)

            intent.putExtra("questionPosition", params.currentQuestionPosition) //题目在本组中的位置
            intent.putExtra("openType", params.openType)
            intent.putExtra("questionType", params.questionType)
            intent.putExtra("categoryId", params.categoryId)
            intent.putExtra("sourceType", 1) // 练习题
            intent.putExtra("userAnswerId", params.userAnswerId) //用户答案Id，这里为用户练习纪录的id
            intent.putExtra("showType", params.showType) // 题目展示类型，做题+答案，做题3个状态下
            intent.putExtra("productType", params.productType)
            if (params.errorType > 0) {
                intent.putExtra("errorType", params.errorType)
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
