/*
 * Loads the data the CSPro home screen needs from several remote APIs and reports each result to
 * the attached view through paired success and failure callbacks. Most requests share one RxJava 1
 * chain. The network call runs on the io scheduler, doOnSubscribe makes its loading call on the
 * main thread, and results are delivered on the main thread only while isActive() holds. The
 * category request also queries the study schedule synchronously, marks categories that have a
 * schedule, and writes the categories to the local database before the view sees them. The red-tip
 * and view-record requests instead pass their observables to MvpUtils.subscribeWithoutLoading
 * together with the presenter's composite subscription and view.
 */
package com.zaltenex.newclass.cspro.activity;

import com.edu24.data.DataApiFactory;
import com.edu24.data.db.entity.DBCSProCategory;
import com.edu24.data.server.cspro.ICSProApi;
import com.edu24.data.server.cspro.entity.CSProStudyScheduleBean;
import com.edu24.data.server.cspro.response.CSProCategoryRes;
import com.edu24.data.server.cspro.response.CSProCheckTeacherRes;
import com.edu24.data.server.cspro.response.CSProStudyScheduleRes;
import com.edu24.data.server.cspro.response.CSProTeacherRes;
import com.edu24.data.server.cspro.response.CSProUserAssessmentRes;
import com.edu24.data.server.response.BooleanRes;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.lorlanex.android.platform.exception.HqException;
import com.lorlanex.android.platform.mvp.BaseMvpPresenter;
import com.lorlanex.android.platform.mvp.MvpUtils;
import com.lorlanex.android.service.ServiceFactory;
import com.lorlanex.android.studycenter.repo.StudyCenterRepository;
import com.lorlanex.android.studycenter.response.CSProHomeRedTipsRes;

import java.io.IOException;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

/**
 * 类描述：CSPro主页 presenter
 */
public class CSProHomeActivityPresenter extends BaseMvpPresenter<CSProHomeActivityContract.View> implements CSProHomeActivityContract.Presenter {

    /**
     * Client for the category, study-schedule and open-state requests. Teacher and assessment
     * requests go through DataApiFactory's CSPro new API, and red-tip and view-record requests go
     * through StudyCenterRepository.
     */
    private final ICSProApi mApi;

    public CSProHomeActivityPresenter(CSProHomeActivityContract.View view, ICSProApi api) {
        this.mApi = api;
    }

    /**
     * The map step runs on the io thread, so it can block on the synchronous schedule request and
     * on database writes without touching the main thread. The view gets onGetUserCategorySuccess
     * only for a successful response. A response flagged unsuccessful becomes an HqException with
     * the server message, and a transport error reaches onGetUserCategoryFailure unchanged.
     */
    @Override
    public void getUserCategory(final String passport, final int goodsId) {
        mApi.getUserCategory(passport, goodsId, null).map(new Func1<CSProCategoryRes, CSProCategoryRes>() {

            @Override
            public CSProCategoryRes call(CSProCategoryRes categoryRes) {

                // An IOException from the schedule request is only printed. In that case the
                // categories are neither marked nor saved, and the unmodified response still flows
                // on to onNext.
                try {
                    // 同步查询学习计划，标记有学习计划的分类
                    CSProStudyScheduleRes scheduleRes = mApi.getStudyScheduleSync(goodsId, passport).execute().body();
                    // Marking needs both responses to be successful with non-empty data. Only the
                    // first schedule bean is consulted, so schedule entries after index 0 add no
                    // marks.
                    if (categoryRes.isSuccessful()
                            && null != categoryRes.getData() && categoryRes.getData().size() > 0) {
                        if (null != scheduleRes && scheduleRes.isSuccessful() && null != scheduleRes.getData() && scheduleRes.getData().size() > 0) {
                            CSProStudyScheduleBean tempBean = scheduleRes.getData().get(0);
                            if (null != tempBean.getAllCategoryIds() && tempBean.getAllCategoryIds().size() > 0) {
                                // Example: schedule ids 5 and 7 against returned categories 3 and
                                // 5. Id 5 matches the second returned category, which gets
                                // hasSchedule if isHasSchedule(5) is true. Id 7 matches nothing
                                // and changes no flag.
                                for (CSProCategoryRes.CSProCategory category : tempBean.getAllCategoryIds()) {
                                    int secondCategoryId = category.getCategoryId();
                                    for (CSProCategoryRes.CSProCategory tempCategory : categoryRes.getData()) {
                                        if (secondCategoryId == tempCategory.getCategoryId()) {
                                            boolean hasSchedule = tempBean.isHasSchedule(secondCategoryId);
                                            if (hasSchedule) {
                                                tempCategory.setHasSchedule(true);
                                                // Stops scanning once a match is marked. If
                                                // isHasSchedule is false, the scan continues over
                                                // the remaining returned categories.
                                                break;
                                            }
                                        }

                                    }
                                }
                            }
                        }
                    }
                    // Runs whether or not any category was marked, and also for a response flagged
                    // unsuccessful, because saveCSProCategoryIntoDb checks only that the data list
                    // is non-empty.
                    saveCSProCategoryIntoDb(goodsId, categoryRes);
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
                // Returns the same object it received, now possibly carrying hasSchedule marks, so
                // onNext sees the enriched list.
                return categoryRes;
            }
        })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // doOnSubscribe runs on the scheduler of the subscribeOn placed after it,
                        // here the main thread, so showLoading is called on the UI thread. The
                        // earlier subscribeOn(io) still moves the request and the map step off the
                        // main thread.
                        if (isActive()) {
                            getMvpView().showLoading();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CSProCategoryRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The isActive() check stops a result that arrives after the view detached
                        // from calling into it.
                        if (isActive()) {
                            getMvpView().hideLoading();
                            getMvpView().onGetUserCategoryFailure(e);
                        }
                    }

                    @Override
                    public void onNext(CSProCategoryRes res) {
                        if (isActive()) {
                            getMvpView().hideLoading();
                            if (res.isSuccessful()) {
                                getMvpView().onGetUserCategorySuccess(res.getData());
                            } else {
                                getMvpView().onGetUserCategoryFailure(new HqException(res.getMessage()));
                            }
                        }
                    }
                });
    }

    /**
     * 保存 CSPro 分类到数据库
     *
     * @param goodsId 商品id
     * @param res     分类数据
     */
    private void saveCSProCategoryIntoDb(int goodsId, CSProCategoryRes res) {
        // Null or empty data writes nothing. Otherwise each category becomes one DBCSProCategory
        // tagged with the current account uid and the goodsId. It is called on the io thread from
        // the map step in getUserCategory.
        if (res != null && res.getData() != null && res.getData().size() > 0) {
            // The uid is read once and reused for every entity and for each saveCSProCategory
            // call.
            long userId = ServiceFactory.getAccountService().getUid();
            DBCSProCategory dbCSProCategory;
            for (int i = 0; i < res.getData().size(); i++) {
                CSProCategoryRes.CSProCategory tempCategory = res.getData().get(i);
                // A fresh entity is created per category, so no field carries over from the
                // previous iteration.
                dbCSProCategory = new DBCSProCategory();
                dbCSProCategory.setUserId(userId);
                dbCSProCategory.setGoodsId(goodsId);
                dbCSProCategory.setCategoryName(tempCategory.getCategoryName());
                dbCSProCategory.setCategoryAlias(tempCategory.getCategoryAlias());
                dbCSProCategory.setCategoryId(tempCategory.getCategoryId());
                dbCSProCategory.setSecondCategoryId(tempCategory.getSecondCategoryId());
                dbCSProCategory.setSecondCategoryName(tempCategory.getSecondCategoryName());
                dbCSProCategory.setProductId(tempCategory.getProductId());
                dbCSProCategory.setIsExcludedCategory(tempCategory.getIsExcludedCategory());
                dbCSProCategory.setSelected(tempCategory.isSelected());
                dbCSProCategory.setIsRemediationRequest(tempCategory.getIsRemediationRequest());
                DataApiFactory.getInstance().getDBApi().saveCSProCategory(dbCSProCategory, userId);
            }
        }
    }

    /**
     * Checks whether CSPro is open for this goods item. Only a response flagged unsuccessful hides
     * the loading indicator before reporting false. A successful response reports true and leaves
     * the indicator as it is.
     */
    @Override
    public void isCSProOpen(String passport, int goodsId) {
        mApi.isCSProOpen(passport, goodsId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (isActive()) {
                            getMvpView().showLoading();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BooleanRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport error hides loading and goes to onGetCSProOpenFailure rather
                        // than to onGetCSProOpenResult(false).
                        if (isActive()) {
                            getMvpView().hideLoading();
                            getMvpView().onGetCSProOpenFailure(e);
                        }
                    }

                    @Override
                    public void onNext(BooleanRes res) {
                        if (isActive()) {
                            if (res.isSuccessful()) {
                                getMvpView().onGetCSProOpenResult(true);
                            } else {
                                getMvpView().hideLoading();
                                getMvpView().onGetCSProOpenResult(false);
                            }
                        }
                    }
                });
    }

    /**
     * Fetches the assistant teacher and checks whether the user has really added that teacher,
     * running both requests in parallel with StudyCenterUserHelper.getAuthorization(). zip waits
     * for one item from each. If either request errors, the combined call ends in onError and
     * onGetAssistTeacherFailure.
     */
    @Override
    public void getAssistTeacherByOrderId(long orderId) {
        Observable.zip(DataApiFactory.getInstance().getCSProNewApi().getAssistTeacherByOrderId(StudyCenterUserHelper.getAuthorization(), orderId),
                DataApiFactory.getInstance().getCSProNewApi().isRealHadAddTeacher(StudyCenterUserHelper.getAuthorization(), orderId),
                new Func2<CSProTeacherRes, CSProCheckTeacherRes, CSProTeacherRes>() {
                    @Override
                    public CSProTeacherRes call(CSProTeacherRes res, CSProCheckTeacherRes csProCheckTeacherRes) {
                        // The check result is copied into the teacher bean as alreadyAdd. When the
                        // teacher response has no data, the flag is skipped and the response is
                        // passed on as it is.
                        CSProTeacherRes.CSProTeacherBean bean = res.getData();
                        if (bean != null) {
                            bean.setAlreadyAdd(csProCheckTeacherRes.isData());
                        }
                        return res;
                    }
                })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (isActive()) {
                            getMvpView().showLoading();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CSProTeacherRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isActive()) {
                            getMvpView().hideLoading();
                            getMvpView().onGetAssistTeacherFailure(e);
                        }
                    }

                    @Override
                    public void onNext(CSProTeacherRes res) {
                        if (isActive()) {
                            getMvpView().hideLoading();
                            // Success is judged from the teacher response only, after the check
                            // result has been merged in.
                            if (res.isSuccessful()) {
                                getMvpView().onGetAssistTeacherResult(res);
                            } else {
                                getMvpView().onGetAssistTeacherFailure(new HqException(res.getMessage()));
                            }
                        }
                    }
                });
    }

    /**
     * Runs the same added-teacher check as the zip above, on its own. It delivers just the boolean
     * through onGetRealHadAddTeacher, or an HqException with the server message when the response
     * is flagged unsuccessful.
     */
    @Override
    public void isRealHadAddTeacher(long orderId) {
        DataApiFactory.getInstance().getCSProNewApi().isRealHadAddTeacher(StudyCenterUserHelper.getAuthorization(), orderId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (isActive()) {
                            getMvpView().showLoading();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CSProCheckTeacherRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isActive()) {
                            getMvpView().hideLoading();
                            getMvpView().onGetRealHadAddTeacherFailure(e);
                        }
                    }

                    @Override
                    public void onNext(CSProCheckTeacherRes res) {
                        if (isActive()) {
                            getMvpView().hideLoading();
                            if (res.isSuccessful()) {
                                getMvpView().onGetRealHadAddTeacher(res.isData());
                            } else {
                                getMvpView().onGetRealHadAddTeacherFailure(new HqException(res.getMessage()));
                            }
                        }
                    }
                });
    }

    /**
     * Asks whether the assessment entry should be shown for this goods item. The view receives
     * true only when the data equals 1, so 0 or any other value means false.
     */
    @Override
    public void userAssessmentIsShow(int goodsId) {
        DataApiFactory.getInstance().getCSProNewApi().userAssessmentIsShow(goodsId, StudyCenterUserHelper.getAuthorization())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (isActive()) {
                            getMvpView().hideLoading();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CSProUserAssessmentRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error is reported as false rather than through a failure callback, so
                        // the view sees it as a "do not show" answer.
                        if (isActive()) {
                            getMvpView().hideLoading();
                            getMvpView().onGetUserAssessmentIsShow(false);
                        }
                    }

                    @Override
                    public void onNext(CSProUserAssessmentRes csProUserAssessmentRes) {
                        if (isActive()) {
                            getMvpView().onGetUserAssessmentIsShow(csProUserAssessmentRes.getData() == 1);
                        }
                    }
                });
    }

    /**
     * Asks whether new material-file or Q&A records exist for the category, goods and product,
     * using the account service's Hq token. The request, the presenter's composite subscription,
     * the view and the two actions are passed to MvpUtils.subscribeWithoutLoading.
     */
    @Override
    public void getIsHaveNewRecordForMaterialFileAndAnswerQuestion(int categoryId, int goodsId, int productId) {
        MvpUtils.subscribeWithoutLoading(
                StudyCenterRepository.getInstance().getIStudycenterApi().getIsHaveNewRecordForMaterialFileAndAnswerQuestion(ServiceFactory.getAccountService().getHqToken(), categoryId, goodsId, productId),
                getCompositeSubscription(),
                getMvpView(),
                new Action1<CSProHomeRedTipsRes>() {
                    @Override
                    public void call(CSProHomeRedTipsRes res) {
                        // A response without data becomes a failure with an HqException instead of
                        // passing null to the result callback.
                        if (res.getData() != null) {
                            getMvpView().onGetIsHaveNewRecordForMaterialFileAndAnswerQuestionResult(res.getData());
                        } else {
                            getMvpView().onGetIsHaveNewRecordForMaterialFileAndAnswerQuestionFailure(new HqException("沒有数据"));
                        }
                    }
                },
                new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Transport errors reach the same failure callback as a response without
                        // data.
                        getMvpView().onGetIsHaveNewRecordForMaterialFileAndAnswerQuestionFailure(throwable);
                    }
                });
    }

    /**
     * type is final because the anonymous actions below capture it. It is passed back in both
     * callbacks so the view can tell which update finished.
     */
    @Override
    public void saveUserViewProductUpdate(int categoryId, int goodsId, final int type, String viewPosition) {
        StudyCenterRepository.getInstance().getIStudycenterApi().saveUserViewProductUpdate(ServiceFactory.getAccountService().getHqToken(), categoryId, goodsId, type, viewPosition);

        MvpUtils.subscribeWithoutLoading(
                StudyCenterRepository.getInstance().getIStudycenterApi().saveUserViewProductUpdate(ServiceFactory.getAccountService().getHqToken(), categoryId, goodsId, type, viewPosition),
                getCompositeSubscription(),
                getMvpView(),
                new Action1<com.lorlanex.android.repository.base.BooleanRes>() {
                    @Override
                    public void call(com.lorlanex.android.repository.base.BooleanRes res) {
                        // Only a non-null response whose data is true counts as success, so a
                        // false value reaches onSaveUserViewProductUpdateFailure. The exception
                        // message is null when the response itself is null.
                        if (res != null && res.data) {
                            getMvpView().onSaveUserViewProductUpdateResult(type, res.data);
                        } else {
                            getMvpView().onSaveUserViewProductUpdateFailure(type, new HqException(res != null ? res.getMessage() : null));
                        }
                    }
                },
                new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Transport errors also carry type back, so the view can match the failure
                        // to the update it started.
                        getMvpView().onSaveUserViewProductUpdateFailure(type, throwable);
                    }
                });
    }
}
