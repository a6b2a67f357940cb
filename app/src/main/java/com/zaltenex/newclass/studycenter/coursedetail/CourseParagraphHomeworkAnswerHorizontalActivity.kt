/*
 * Shows the horizontal paragraph homework screen by reusing the parent answering activity and
 * swapping in study-center endpoints. Questions are loaded by id, and each question's collect
 * result is fetched in the same chain. Answers are sent as JSON to the resource paragraph
 * endpoint. The submit response is reshaped into a CSProSubmitAnswerRes whose accuracy is
 * all-or-nothing, and passExercise reads the stored mSubmitAnswerRes to broadcast a pass. The
 * companion start method builds the launch intent with the extras under these keys.
 */
package com.zaltenex.newclass.studycenter.coursedetail

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.text.TextUtils
import android.view.View

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.edu24.data.DataApiFactory
import com.edu24.data.server.cspro.entity.CSProParagraphInfo
import com.edu24.data.server.cspro.entity.CSProResource
import com.edu24.data.server.cspro.response.CSProSubmitAnswerRes
import com.edu24.data.server.entity.HomeworkAnswer
import com.edu24.data.server.response.HomeworkListRes
import com.edu24.data.server.studycenter.response.SCSubmitAnswerRes
import com.zaltenex.newclass.cspro.activity.question.CSProParagraphHomeworkAnswerActivity
import com.zaltenex.newclass.utils.CollectionUtils
import com.zaltenex.newclass.utils.StudyCenterUserHelper
import com.google.gson.Gson
import com.lorlanex.android.platform.utils.ProgressDialogUtil
import com.lorlanex.android.studycenter.repo.StudyCenterRepository
import com.yy.android.educommon.log.YLog

import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * 课程
 * 横屏段落作业Activity
 */
class CourseParagraphHomeworkAnswerHorizontalActivity : CSProParagraphHomeworkAnswerActivity() {

    override fun passExercise() {
        // The pass broadcast goes out only when the paragraph rule is 1 and the stored result
        // reports accuracy 100. Any other rule, a null result or null data does nothing.
        if (mParagraph.rule == 1) {
            // 判断是否通过
            if (mSubmitAnswerRes?.data != null && mSubmitAnswerRes.data.accuracy == 100) {
                // 通过刷新当前系列课数据
                val intent = Intent("sc_pass_paragraph")
                intent.putExtra("paragraph", mParagraph as Parcelable)
                // This is a local broadcast, so only receivers in this app registered for
                // "sc_pass_paragraph" get the paragraph.
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
            }
        }
    }

    override fun reSetRedoText() {
        mReportLayout.setRedoText("继续学习")
    }

    /**
     * The homework list request runs first. Inside flatMap, the collect-result call returns its
     * value directly on the same worker thread, and its data is attached only when non-null. The
     * homework list is passed on either way.
     */
    override fun getQuestionDataByQuestionIds(showLoadingDialog: Boolean, questionIds: String?) {
        mCompositeSubscription.add(
                StudyCenterRepository.getInstance().iStudycenterApi
                        .getUcHomeworkListByIds(StudyCenterUserHelper.getAuthorization(), questionIds, null, null)
                        .flatMap { homeworkListRes ->
                            val questionCollectResultRes = DataApiFactory.getInstance().serverApi.getQuestionCollectResult(StudyCenterUserHelper.getAuthorization(), questionIds, productId, goodsId, 1)
                            if (questionCollectResultRes?.data != null) {
                                homeworkListRes.questionCollectResult = questionCollectResultRes.data
                            }
                            Observable.just(homeworkListRes)
                        }
                        .subscribeOn(Schedulers.newThread())
                        .doOnSubscribe {
                            // The subscribeOn(mainThread) below puts this callback on the main
                            // thread so the dialog can be shown. The earlier
                            // subscribeOn(newThread) still moves both requests off it.
                            if (showLoadingDialog) {
                                ProgressDialogUtil.show(this@CourseParagraphHomeworkAnswerHorizontalActivity)
                            }
                        }
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : Subscriber<HomeworkListRes>() {
                            override fun onCompleted() {
                                ProgressDialogUtil.dismiss()
                            }

                            override fun onError(e: Throwable) {
                                YLog.error(this, e)
                                // An error ends the stream without onCompleted, so the dialog is
                                // dismissed here as well.
                                failedView.visibility = View.VISIBLE
                                ProgressDialogUtil.dismiss()
                            }

                            override fun onNext(homeworkListRes: HomeworkListRes) {
                                onGetHomeworkSuccess(homeworkListRes)
                            }
                        })
        )
    }


    override fun submitAnswersToServer(submitUserAnswers: List<HomeworkAnswer>?) {

        val gson = Gson()
        // Gson turns a null list into the string null rather than failing.
        val answers = gson.toJson(submitUserAnswers)

        // The resource id falls back to -1 when the parent resource or its id is null. The last
        // argument is the total time in whole seconds: for example, mLastRecordTime 65000 plus a
        // countTime of 4500 gives 69500, which becomes 69. A null counter adds 0.
        mCompositeSubscription.add(DataApiFactory.getInstance().studyCenterApi
                .submitResourceParagraphWork(StudyCenterUserHelper.getAuthorization(), mCategoryId, mParentResource?.resourceId?.toLong()
                        ?: -1L, answerStartTime, answerEndTime, 1, answers, productId, goodsId.toLong(), ((mLastRecordTime + (mTimeUploadCounter?.countTime
                        ?: 0L)) / 1000).toInt())
                .subscribeOn(Schedulers.newThread())
                .doOnSubscribe { ProgressDialogUtil.show(this@CourseParagraphHomeworkAnswerHorizontalActivity) }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Subscriber<SCSubmitAnswerRes>() {
                    override fun onCompleted() {
                        ProgressDialogUtil.dismiss()
                    }

                    override fun onError(e: Throwable) {
                        YLog.error(this, e)
                        ProgressDialogUtil.dismiss()
                        onSubmitAnswerFailed()
                    }

                    override fun onNext(submitAnswerRes: SCSubmitAnswerRes) {
                        // The study-center response is reshaped into the CSPro result type that
                        // onSubmitAnswerSuccess takes, with the raw answer list kept as
                        // answerList.
                        val cSubmitAnswerRes = CSProSubmitAnswerRes()
                        cSubmitAnswerRes.data = CSProSubmitAnswerRes.CSProHomeworkResult()
                        // 作答结果
                        cSubmitAnswerRes.data.answerList = submitAnswerRes.data
                        // 作答正确率
                        var allRight = false
                        // Accuracy is 100 only if the list is non-empty and every isRight equals
                        // 2; otherwise it is 0. An empty list gives 0, and values 2, 2, 1 also
                        // give 0.
                        if (!CollectionUtils.isEmpty(submitAnswerRes.data)) {
                            allRight = true
                            for (answerDetail in submitAnswerRes.data) {
                                if (answerDetail.isRight != 2) {
                                    allRight = false
                                }
                            }
                        }
                        cSubmitAnswerRes.data.accuracy = if (allRight) 100 else 0

                        onSubmitAnswerSuccess(cSubmitAnswerRes)
                        // The local answer records are updated after the success callback, using
                        // the same answers that were sent.
                        updateDBHomeworkAnswer(homeworkList, submitUserAnswers)
                    }
                }))
    }

    /**
     * This screen deliberately does nothing when this button is clicked.
     */
    override fun bulletInClass(clickButtonName: String?) {
        /* no-op */
    }

    companion object {

        /**
         * openType, questionType and sourceType are always 1. The nullable casts let a null
         * resource or paragraph be put as a null extra.
         */
        @JvmStatic
        fun start(context: Context, parentResource: CSProResource?, categoryId: Int, secondCategoryId: Int, productId: Long,
                  knowledgeId: Int, knowledgeName: String?, goodsId: Int, pathSource: Int, planDate: String?, startPlayTime: String?,
                  paragraph: CSProParagraphInfo?, pathId: Long) {
            val intent = Intent(context, CourseParagraphHomeworkAnswerHorizontalActivity::class.java)
            intent.putExtra("openType", 1)
            intent.putExtra("questionType", 1)
            intent.putExtra("sourceType", 1)
            intent.putExtra("parent_resource", parentResource as Parcelable?)
            intent.putExtra("category_id", categoryId)
            intent.putExtra("second_category_id", secondCategoryId)
            intent.putExtra("productId", productId)
            intent.putExtra("knowledgeId", knowledgeId)
            intent.putExtra("knowledgeName", knowledgeName)
            intent.putExtra("goodsId", goodsId)
            intent.putExtra("startPlayTime", startPlayTime)
            intent.putExtra("paragraph", paragraph as Parcelable?)
            intent.putExtra("intent_path_id", pathId)
            intent.putExtra("path_source", pathSource)
            // plan_date is left out entirely when null or empty, so a reader sees it as absent
            // rather than empty.
            if (!TextUtils.isEmpty(planDate)) {
                intent.putExtra("plan_date", planDate)
            }
            context.startActivity(intent)
        }
    }
}
