/*
 * Presenter that loads an exam paper from the study center API and, before handing it to the view,
 * merges in the user's locally saved answer record for that paper. The merge runs in a map step on
 * an IO thread. It looks up a DBQuestionRecord by paper, source and user, parses its JSON answer
 * list, and writes the answered count, last position, record flag and do mode onto the returned
 * data. Results are observed on the main thread. When showLoading is true, the loading indicator
 * is shown on subscribe and hidden on error or completion.
 */
package com.zaltenex.newclass.studycenter.mokao.questionset.presenter

import com.edu24.data.DataApiFactory
import com.edu24.data.db.entity.DBQuestionRecord
import com.edu24.data.server.sc.reponse.SCBaseResponseRes
import com.edu24.data.server.studycenter.response.ExamDetailsRes
import com.zaltenex.newclass.studycenter.homework.bean.QuestionInfo
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lorlanex.android.platform.exception.HqException
import com.lorlanex.android.platform.mvp.BaseMvpPresenter
import com.lorlanex.android.service.ServiceFactory
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Func1
import rx.schedulers.Schedulers

class ExamDetailsPresenter : BaseMvpPresenter<ExamDetailsContract.IView>(), ExamDetailsContract.IPresenter {
    public override fun getPaper(paperId: Int,
                                  ePaperId: Int?,
                                  showLoading: Boolean,
                                  lessonId: Long?,
                                  pathId: Long?,
                                  isAl: Int?) {
        val accountService = ServiceFactory.getAccountService()
        val token = accountService.getHqToken()
        val dataApi = DataApiFactory.getInstance()
        val dataApiService = dataApi.getStudyCenterApi()
        compositeSubscription.add(dataApiService.getPaper(token, paperId, ePaperId, lessonId, pathId)
                .map(Func1<SCBaseResponseRes<ExamDetailsRes.PaperInfoDTO>, SCBaseResponseRes<ExamDetailsRes.PaperInfoDTO>> {
                    if (it?.data != null) {
                        val paperRecord = DBQuestionRecord().apply {
                            this.paperId = paperId
                            // The source is 5 when isAl is 1 and 2 otherwise, so records for the
                            // two cases are kept under different keys.
                            this.source = if (isAl == 1) 5 else 2
                            this.userId = ServiceFactory.getAccountService().uid
                        }
                        // The built record acts as the query filter, and only the first match is
                        // read.
                        val homeworkRecord = DataApiFactory.getInstance().dbApi.getQuestionRecord(paperRecord)
                        if (homeworkRecord != null && homeworkRecord.size > 0) {
                            val paperId1 = homeworkRecord[0].paperId
                            // Merges only when the stored record belongs to the requested paper.
                            if (paperId1 != null && paperId1 == paperId) {
                                val gson = Gson()
                                // The TypeToken keeps the generic element type, so Gson builds
                                // QuestionInfo objects instead of untyped maps.
                                val dataList = gson.fromJson<ArrayList<QuestionInfo>>(homeworkRecord[0].recordJson, object : TypeToken<ArrayList<QuestionInfo>>() {

                                }.type)
                                var recordCount = 0
                                for (info in dataList) {
                                    // A question counts as answered when its answerId is positive;
                                    // for example, answer IDs 12, 0 and 7 give a recordCount of 2.
                                    if (info.answerId > 0) {
                                        recordCount++
                                    }
                                }
                                it.data.recordCount = recordCount
                                it.data.recordQuestionPosition = homeworkRecord[0].safeLastPosition
                                it.data.hasHomeworkRecord = true
                                it.data.doMode = homeworkRecord[0].safeDoMode
                            }
                        }
                    }
                    it
                })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe {
                    if (showLoading) {
                        mvpView.showLoading()
                    }
                }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // A successful flag without data is still reported as a failure, with the
                    // message "data is empty".
                    if (it.isSuccessful && it.data != null) {
                        mvpView.onGetErrorMockTestSuccess(it.data)
                    } else {
                        mvpView.onGetPaperFail(HqException("data is empty"))
                    }
                }, {
                    if (showLoading) {
                        mvpView.hideLoading()
                    }
                    mvpView.onGetPaperFail(it)
                }) {
                    // This completion callback hides the loading indicator after a successful
                    // emission, because the success branch above does not hide it.
                    if (showLoading) {
                        mvpView.hideLoading()
                    }
                })
    }


}
