/*
 * Fetches per-question-type counts for either the user's wrong questions or their collected
 * questions and passes them to the attached view. Both methods read the account token, run the
 * request on an IO thread and deliver on the main thread, showing a loading state at subscription
 * if asked. A reply counts as a result only when it is successful and carries a non-empty list.
 * Any other reply, or any error, reaches the view through onGetQuestionTypeFail, and hideLoading
 * runs on error or completion.
 */
package com.zaltenex.newclass.studycenter.mokao.questionset.presenter

import com.edu24.data.DataApiFactory
import com.edu24.data.server.studycenter.response.SCMockTestRes
import com.lorlanex.android.platform.exception.HqException
import com.lorlanex.android.platform.mvp.BaseMvpPresenter
import com.lorlanex.android.service.ServiceFactory
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class QuestionTypePresenter : BaseMvpPresenter<QuestionTypeContract.IView>(),
        QuestionTypeContract.IPresenter {

    /**
     * category, goodsId and isAl go to the API unchanged, so a null goodsId or isAl is sent as
     * null.
     */
    override fun getErrorQuestionType(category: Int, goodsId: Int?, showLoading: Boolean, isAl: Int?) {
        val hqToken = ServiceFactory.getAccountService().getHqToken()
        compositeSubscription.add(
                DataApiFactory.getInstance()
                        .getStudyCenterApi()
                        .getUserErrorQuestionCountByQtype(hqToken, category, goodsId, isAl)
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe {
                            // This runs on the main thread because of the mainThread subscribeOn
                            // placed after doOnSubscribe, which is why it may touch the view. With
                            // showLoading false no loader appears, yet hideLoading is still called
                            // later.
                            if (showLoading) {
                                mvpView.showLoading()
                            }
                        }
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                {
                                    // A successful reply with an empty list is treated as a
                                    // failure. For example, data of size 0 produces an
                                    // HqException("data is empty") rather than a call to
                                    // onGetQuestionType.
                                    if (it.isSuccessful && it.data != null && it.data.size > 0) {
                                        mvpView.onGetQuestionType(it)
                                    } else {
                                        mvpView.onGetQuestionTypeFail(HqException("data is empty"))
                                    }
                                },
                                {
                                    // Loading is hidden before the failure is reported. The
                                    // empty-data branch in onNext instead relies on the completion
                                    // callback that follows it to hide the loader.
                                    mvpView.hideLoading()
                                    mvpView.onGetQuestionTypeFail(it)
                                },
                                {
                                    mvpView.hideLoading()
                                }
                        )
        )
    }

    /**
     * Same flow as getErrorQuestionType but against the collected-question endpoint. Both share
     * onGetQuestionType and onGetQuestionTypeFail, so the callback does not tell the view which
     * list was requested.
     */
    override fun getCollectionQuestionType(category: Int, goodsId: Int?, showLoading: Boolean, isAl: Int?) {
        val hqToken = ServiceFactory.getAccountService().getHqToken()
        compositeSubscription.add(
                DataApiFactory.getInstance().getStudyCenterApi()
                        .getUserCenterCollectQuestionCountByQtype(hqToken, category, goodsId, isAl)
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe {
                            if (showLoading) {
                                mvpView.showLoading()
                            }
                        }
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                {
                                    if (it.isSuccessful && it.data != null && it.data.size > 0) {
                                        mvpView.onGetQuestionType(it)
                                    } else {
                                        mvpView.onGetQuestionTypeFail(HqException("data is empty"))
                                    }
                                },
                                {
                                    mvpView.hideLoading()
                                    mvpView.onGetQuestionTypeFail(it)
                                },
                                {
                                    mvpView.hideLoading()
                                }
                        )
        )
    }

}
