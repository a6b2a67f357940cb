/*
 * Loads the options for a chapter-exercise setup screen, filters question ids by the chosen
 * conditions, and saves the user's chosen conditions, all through StudyCenterRepository's
 * icsProJApi with the account's hqToken. Each request is passed to toSubscribe with
 * compositeSubscription and mvpView, and results go back through the view's success or failure
 * callbacks. getChapterExercise starts three requests, each subscribed on the io scheduler, and
 * zips them into one ChapterExerciseSelectedModel. The other two methods each make one call.
 */
package com.zaltenex.newclass.cspro.questionset.presenter

import com.zaltenex.newclass.utils.ExerciseDataConverter
import com.lorlanex.android.platform.exception.HqException
import com.lorlanex.android.platform.kt.toSubscribe
import com.lorlanex.android.platform.mvp.BaseMvpPresenter
import com.lorlanex.android.service.ServiceFactory
import com.lorlanex.android.studycenter.model.ChapterExerciseSelectedModel
import com.lorlanex.android.studycenter.repo.StudyCenterRepository
import com.lorlanex.android.studycenter.response.CSProExerciseQuestionTypeRes
import com.lorlanex.android.studycenter.response.CSProUserChapterExerciseLogRes
import rx.Observable
import rx.schedulers.Schedulers

class ChapterExerciseGuidePresenter : BaseMvpPresenter<ChapterExerciseGuideContract.IView>(),
    ChapterExerciseGuideContract.IPresenter {
    /**
     * 获取章节练习相关列表
     */
    override fun getChapterExercise() {
        // If this request fails, onErrorResumeNext substitutes a response with null data. The zip
        // therefore still emits, and the question types are simply left unset instead of the whole
        // load failing.
        val exerciseQuestionTypeResObservable = StudyCenterRepository.getInstance().icsProJApi
            .exerciseQuestionTypes
            .onErrorResumeNext { Observable.just<CSProExerciseQuestionTypeRes?>(CSProExerciseQuestionTypeRes(null)) }
            .subscribeOn(Schedulers.io())

        // The status list shares the CSProExerciseQuestionTypeRes response type and uses the same
        // null-data fallback on error.
        val exerciseQuestionStatusResObservable = StudyCenterRepository.getInstance().icsProJApi
            .questionStatusList
            .onErrorResumeNext { Observable.just<CSProExerciseQuestionTypeRes?>(CSProExerciseQuestionTypeRes(null)) }
            .subscribeOn(Schedulers.io())

        // This fetches the selection the user saved earlier for this token. On error it falls back
        // to a null-data response, which later becomes a null userSaveSelected.
        val userSavedSelectedObservable = StudyCenterRepository.getInstance().icsProJApi
            .getAlUserChapterExerciseSelectLogByUid(ServiceFactory.getAccountService().hqToken)
            .onErrorResumeNext { Observable.just<CSProUserChapterExerciseLogRes?>(CSProUserChapterExerciseLogRes(null)) }
            .subscribeOn(Schedulers.io())

        // zip emits one model only after all three sources have each produced a value. Because of
        // the fallbacks, a failure in any single request does not stop the combined result.
        Observable.zip<CSProExerciseQuestionTypeRes?, CSProExerciseQuestionTypeRes?, CSProUserChapterExerciseLogRes?, ChapterExerciseSelectedModel>(
            exerciseQuestionTypeResObservable,
            exerciseQuestionStatusResObservable,
            userSavedSelectedObservable
        ) { t1, t2, t3 ->
            val selectedModel = ChapterExerciseSelectedModel()
            val questionTypeList = t1?.data
            // A null or empty list is not assigned, so the model keeps its default
            // questionTypeList.
            if (questionTypeList != null && !questionTypeList.isEmpty()) {
                selectedModel.questionTypeList = questionTypeList
            }
            val questionStatusList = t2?.data
            if (questionStatusList != null && !questionStatusList.isEmpty()) {
                selectedModel.questionStatusList = questionStatusList
            }
            // Unlike the two lists, this is assigned even when null. Null here covers both
            // "nothing saved" and a failed request.
            selectedModel.userSaveSelected = t3?.data
            selectedModel
        }
            .toSubscribe(compositeSubscription,
                mvpView,
                onSuccess = {
                    mvpView.onGetChapterExerciseSuccess(it)
                },
                onFailed = {
                    mvpView.onGetChapterExerciseFailed(it)
                }
            )
    }

    /**
     * 筛选条件获取结果
     * @param questionIds, 待筛选的questionIds
     * @param questionTypes, 选中的题型
     * @param questionStatus, 选中的题目状态
     * @param questionCount, 选中的题目数量
     * @param productId, 产品课程id
     */
    override fun filterQuestionIdsByCondition(
        questionIds: List<Long>,
        questionTypes: String?,
        questionStatus: Int?,
        questionCount: Int?,
        productId: Long?,
    ) {
        // The candidate ids are joined into one string by ExerciseDataConverter.idsToString. The
        // nullable conditions are sent exactly as received.
        StudyCenterRepository.getInstance().icsProJApi
            .filterChapterExerciseQuestionIdsByCondition(
                ServiceFactory.getAccountService().hqToken,
                ExerciseDataConverter.idsToString(questionIds),
                questionTypes,
                questionStatus,
                questionCount,
                productId
            )
            .toSubscribe(compositeSubscription,
                mvpView,
                onSuccess = {
                    val questionIdList = it.data
                    if (questionIdList != null && !questionIdList.isEmpty()) {
                        mvpView.onFilterQuestionIdsByConditionSuccess(questionIdList)
                    } else {
                        // A null or empty id list is turned into an HqException on the failure
                        // callback. The view therefore handles "no questions" on the same path as
                        // a request error.
                        mvpView.onFilterQuestionIdsByConditionFailed(HqException("暂无题目~"))
                    }
                },
                onFailed = {
                    mvpView.onFilterQuestionIdsByConditionFailed(it)
                }
            )
    }

    /**
     * 保存章节练习选中值
     * @param questionTypes, 题目类型
     * @param questionStatus, 题目状态
     * @param questionCount, 题目数量
     */
    override fun saveChapterExerciseLog(
        questionTypes: String?,
        questionStatus: Int?,
        questionCount: Int?,
    ) {
        // Both callbacks are empty, so the view is never told whether the save succeeded or
        // failed.
        StudyCenterRepository.getInstance().icsProJApi
            .savealUserChapterExerciseSelectLog(
                ServiceFactory.getAccountService().hqToken,
                questionTypes,
                questionStatus,
                questionCount
            )
            .toSubscribe(compositeSubscription,
                mvpView,
                onSuccess = {},
                onFailed = {}
            )
    }
}
