/*
 * Fetches the user's study plans on the io thread, wraps each plan as a selectable list item after
 * a header item, and hands the list to the view on the main thread. Which plan is selected depends
 * on the plan id held in the shared ChooseFitStudyPlanModel singleton. A positive stored id
 * selects the matching plan. Otherwise any plan with defaultFlag 1 is selected, and its id and
 * name are written back into that singleton.
 */
package com.zaltenex.newclass.studycenter.studyplan.presenter

import com.edu24.data.DataApiFactory
import com.zaltenex.newclass.studycenter.studyplan.bean.ChooseFitStudyPlanModel
import com.zaltenex.newclass.studycenter.studyplan.bean.StudyPlanExplainWrapBean
import com.lorlanex.android.platform.exception.HqException
import com.lorlanex.android.platform.kt.toSubscribe
import com.lorlanex.android.platform.model.Visitable
import com.lorlanex.android.platform.mvp.BaseMvpPresenter
import com.yy.android.educommon.log.YLog
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class ChooseStudyPlanPresenter : BaseMvpPresenter<ChooseStudyPlanContract.IView>(), ChooseStudyPlanContract.IPresenter {

    /**
     * Loads the user's study plans and wraps each one. A header item goes first, so the list is
     * never empty.
     */
    override fun getUserStudyPlanInfo(zaltenex_token: String, secondCategoryId: Int, goodsId: Int) {
        DataApiFactory.getInstance().studyCenterApi
                .getUserStudyPlanInfo(zaltenex_token, secondCategoryId, goodsId)
                .subscribeOn(Schedulers.io())
                .flatMap {
                    val result = mutableListOf<Visitable>()

                    val bean = StudyPlanExplainWrapBean()
                    // Only this first item gets locationType 1; plan items below leave it unset.
                    bean.locationType = 1
                    result.add(bean)

                    // The plan chosen earlier is read once, before the loop.
                    val studyPlanIdValue = ChooseFitStudyPlanModel.getInstance().getStudyPlanIdValue()
                    // If the response, its data or the plan list is null, the loop is skipped and
                    // only the header item is emitted.
                    it?.data?.studyPlanExplainList?.forEach {
                        val bean = StudyPlanExplainWrapBean()
                        // 如果有选中的学习计划，优先选中它
                        if (studyPlanIdValue != null && studyPlanIdValue > 0) {
                            // With a stored id of 7, only the plan with id 7 is selected, and the
                            // defaultFlag branch is skipped for every plan.
                            if (studyPlanIdValue == it.id) {
                                bean.selected = true
                            }
                        }
                        // 如果没有选中的学习，默认选中后台默认选中的学习计划
                        else if (it.defaultFlag != null && it.defaultFlag == 1) {
                            // Writing the default back means a later load takes the stored-id
                            // branch. If several plans have defaultFlag 1, each is selected and
                            // the last one's id and name stay in the model.
                            ChooseFitStudyPlanModel.getInstance().setStudyPlanId(it.id)
                            ChooseFitStudyPlanModel.getInstance().setStudyPlanName(it.name)
                            bean.selected = true
                        }

                        bean.setData(it)
                        result.add(bean)
                    }

                    Observable.just(result)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .toSubscribe(compositeSubscription, mvpView,
                        {
                            if (it != null) {
                                mvpView?.onGetUserStudyPlanInfoSuccess(it)
                            } else {
                                mvpView?.onGetUserStudyPlanInfoFail(HqException("暂无数据"))
                            }
                        },
                        {
                            // Logs the error, then passes it to the view.
                            YLog.error(this, it)
                            mvpView?.onGetUserStudyPlanInfoFail(it)
                        }
                )
    }
}
