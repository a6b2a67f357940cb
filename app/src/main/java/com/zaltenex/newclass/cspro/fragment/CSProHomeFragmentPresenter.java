/*
 * Presenter for the CS Pro home screen that loads the screen's data and handles make-up
 * invitations. Each contract method starts one Rx request that subscribes on the IO scheduler and
 * delivers on the Android main thread. Results reach the MVP view only while isActive() holds, so
 * a detached view is never called. Every subscription is added to the presenter's composite
 * subscription. getCSProHomeModel zips four requests into one CSProHomeModel, and getHistory
 * supplies the chart data with a locally built fallback.
 */
package com.zaltenex.newclass.cspro.fragment;

import android.text.TextUtils;

import com.edu24.data.DataApiFactory;
import com.edu24.data.server.IServerApi;
import com.edu24.data.server.cspro.ICSProApi;
import com.edu24.data.server.cspro.entity.CSProHistoryBean;
import com.edu24.data.server.cspro.response.CSProCategoryTips;
import com.edu24.data.server.cspro.response.CSProKnowledgeHistoryRes;
import com.edu24.data.server.cspro.response.CSProReviewListRes;
import com.edu24.data.server.cspro.response.CSProStudyLogRes;
import com.edu24.data.server.cspro.response.CSProStudyPlanRes;
import com.edu24.data.server.cspro.response.CSProTargetRes;
import com.edu24.data.server.response.AgreementListRes;
import com.edu24.data.server.sc.entity.ExamServiceBean;
import com.edu24.data.server.sc.reponse.ExamServiceRes;
import com.edu24.data.server.sc.reponse.SCBaseResponseRes;
import com.edu24.data.server.studycenter.IStudyCenterApi;
import com.zaltenex.newclass.cspro.data.CSProApiFactory;
import com.zaltenex.newclass.cspro.data.response.CSProMakeUpInviteRes;
import com.zaltenex.newclass.cspro.model.CSProHomeModel;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.lorlanex.android.platform.exception.HqException;
import com.lorlanex.android.platform.mvp.BaseMvpPresenter;
import com.lorlanex.android.platform.server.entity.Status;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Holds no mutable state besides the injected APIs. Each request is independent, so calls may
 * arrive in any order and overlapping calls each deliver their own callbacks.
 */
public class CSProHomeFragmentPresenter extends BaseMvpPresenter<CSProHomeFragmentContract.View>
        implements CSProHomeFragmentContract.Presenter {

    /**
     * Serves the study log, knowledge history, fix-review list, study plan and category-tip
     * requests. The knowledge target and make-up endpoints are reached through factories instead.
     */
    private final ICSProApi mApi;
    private final IServerApi mServerApi;

    public CSProHomeFragmentPresenter(ICSProApi mApi, IServerApi mServerApi) {
        this.mApi = mApi;
        this.mServerApi = mServerApi;
    }

    /**
     * CS PRO首页展示： 学习目标，复习计划，历史统计， 今日学习日志
     */
    @Override
    public void getCSProHomeModel(String passport, long categoryId, String startDate, String endDate,
                                  String studyLogDate, int goodsId, long orderId, int buyType, long productId,
                                  String date) {
        // The four sources each fall back to a freshly constructed empty response when they fail.
        // One failed request therefore does not abort the zip: its model field receives getData()
        // of that empty object. The knowledge target call casts categoryId and productId to int,
        // so values beyond Integer.MAX_VALUE wrap. The study log is requested with a null date.
        Subscription subscription = Observable.zip(
                DataApiFactory.getInstance()
                        .getCSProNewApi()
                        .getKnowledgeTarget(
                                passport,
                                (int) categoryId,
                                (int) productId
                        )
                        .onErrorResumeNext(throwable ->
                                Observable.just(
                                        new SCBaseResponseRes<>()
                                )
                        ),
                mApi.getStudyLog(passport, categoryId, null, productId)
                        .onErrorResumeNext(throwable ->
                                Observable.just(
                                        new CSProStudyLogRes()
                                )
                        ),
                getHistory(passport, categoryId, startDate, endDate, productId)
                        .onErrorResumeNext(throwable ->
                                Observable.just(
                                        new CSProKnowledgeHistoryRes()
                                )
                        ),
                mApi.getUserFixReview(passport, categoryId, goodsId, productId, 1, 10)
                        .onErrorResumeNext(throwable ->
                                Observable.just(new CSProReviewListRes())
                        ),
                (targetRes, logRes, historyRes,
                 reviewListRes) -> {
                    // zip waits until every source has emitted once before this combiner runs, so
                    // the model is built exactly once from one response of each kind.
                    CSProHomeModel model = new CSProHomeModel();
                    // 学习目标
                    model.setTargetBean(targetRes.getData());
                    // 学习日志
                    model.setStudyLogBean(logRes.getData());
                    // 学习曲线图表
                    model.setHistoryBeans(historyRes.getData());
                    // 复习计划
                    model.setCSProReviewListBean(reviewListRes.getData());
                    return model;
                })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CSProHomeModel>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The response can arrive after the view has been detached, and calling
                        // getMvpView() then would target a view that is gone.
                        if (isActive()) {
                            getMvpView().onGetCSProHomeModelFailure(e);
                        }
                    }

                    @Override
                    public void onNext(CSProHomeModel csProHomeModel) {
                        if (isActive()) {
                            getMvpView().onGetCSProHomeModelSuccess(csProHomeModel);
                        }
                    }
                });
        // Registering the subscription ties its lifetime to the presenter's composite
        // subscription, so the request can be cancelled together with the others.
        getCompositeSubscription().add(subscription);
    }

    /**
     * concat subscribes to the local placeholder source only after the server request completes.
     * takeFirst then emits the first response whose data list is non-null and non-empty and
     * unsubscribes. So the zero-count placeholder is used only when the server returns no entries.
     * A server error is not replaced here; it propagates to the caller.
     */
    private Observable<CSProKnowledgeHistoryRes> getHistory(String passport, long categoryId, String startDate, String endDate, long productId) {
        return Observable.concat(
                mApi.getKnowledgeHistory(passport, categoryId, startDate, endDate, productId),
                Observable.create(new Observable.OnSubscribe<CSProKnowledgeHistoryRes>() {
                    @Override
                    public void call(Subscriber<? super CSProKnowledgeHistoryRes> subscriber) {
                        try {
                            // Builds a response that looks like a server reply so callers can
                            // treat it the same way as a real one.
                            CSProKnowledgeHistoryRes res = new CSProKnowledgeHistoryRes();
                            Status status = new Status();
                            // Status code 0 is the same value getGoodsServicesList assigns to turn
                            // an unsuccessful response into one that passes isSuccessful(), so
                            // getKnowledgeHistory will show these placeholders instead of an
                            // error.
                            status.code = 0;
                            res.mStatus = status;

                            List<CSProHistoryBean> beans = new ArrayList<>();
                            // Created inside call() because SimpleDateFormat instances are not
                            // thread-safe and this runs on an IO thread. Dates use the same
                            // yyyy-MM-dd text form as startDate and endDate.
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                            // With both bounds given, the code creates one zero-count entry per
                            // day, with both ends included. For example, a start three days before
                            // the end gives four entries, oldest first.
                            if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)) {
                                Calendar startCalendar = Calendar.getInstance();
                                CSProHistoryBean bean;
                                // A malformed date makes parse throw ParseException, which the
                                // catch below passes to onError.
                                startCalendar.setTime(sdf.parse(startDate));
                                Calendar endCalendar = Calendar.getInstance();
                                endCalendar.setTime(sdf.parse(endDate));
                                // The do-while adds the start day before testing. If start equals
                                // end, one entry results. If start is after end, it still yields a
                                // single entry for the start date.
                                do {
                                    bean = new CSProHistoryBean();
                                    bean.setCount(0);
                                    bean.setDate(sdf.format(startCalendar.getTime()));
                                    beans.add(bean);
                                    startCalendar.add(Calendar.DAY_OF_YEAR, 1);
                                } while (!endCalendar.before(startCalendar));
                            } else {
                                CSProHistoryBean bean;
                                Calendar startCalendar = Calendar.getInstance();
                                // Without a full range, the code covers the seven days ending
                                // today, counting backwards from the current day.
                                for (int i = 0; i < 7; i++) {
                                    bean = new CSProHistoryBean();
                                    bean.setCount(0);
                                    bean.setDate(sdf.format(startCalendar.getTime()));
                                    // Inserting at index 0 while stepping back one day at a time
                                    // keeps the list in oldest-to-newest order, with today last.
                                    beans.add(0, bean);
                                    startCalendar.add(Calendar.DAY_OF_YEAR, -1);
                                }
                            }
                            res.setData(beans);
                            subscriber.onNext(res);
                            subscriber.onCompleted();
                        } catch (Exception e) {
                            // Any parse or construction failure ends this source with an error.
                            // concat passes that error on to the caller.
                            subscriber.onError(e);
                        }
                    }
                })
        ).takeFirst(new Func1<CSProKnowledgeHistoryRes, Boolean>() {
            @Override
            public Boolean call(CSProKnowledgeHistoryRes res) {
                // A response counts as usable only when it carries at least one history entry. The
                // local source always adds at least one entry unless it failed.
                return res != null && res.getData() != null && res.getData().size() > 0;
            }
        });
    }

    /**
     * 获取学习曲线
     */
    @Override
    public void getKnowledgeHistory(String passport, long categoryId, String startDate, String endDate, long productId) {
        // Unlike the home-model path, this has no error fallback. A network error reaches
        // onGetKnowledgeHistoryFailure, and a response whose status is not successful is turned
        // into an HqException carrying the server message.
        Subscription subscription = getHistory(passport, categoryId, startDate, endDate, productId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CSProKnowledgeHistoryRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isActive()) {
                            getMvpView().onGetKnowledgeHistoryFailure(e);
                        }
                    }

                    @Override
                    public void onNext(CSProKnowledgeHistoryRes csProKnowledgeHistoryRes) {
                        if (isActive()) {
                            if (csProKnowledgeHistoryRes.isSuccessful()) {
                                getMvpView().onGetKnowledgeHistorySuccess(csProKnowledgeHistoryRes.getData());
                            } else {
                                getMvpView().onGetKnowledgeHistoryFailure(new HqException(csProKnowledgeHistoryRes.getMessage()));
                            }
                        }
                    }
                });
        getCompositeSubscription().add(subscription);
    }

    /**
     * 更新学习日志
     */
    @Override
    public void getStudyLog(String passport, long categoryId, final String date, long productId) {
        // The requested date is passed back to the view together with the data, so the view knows
        // which day the log belongs to.
        Subscription subscription = mApi.getStudyLog(passport, categoryId, date, productId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CSProStudyLogRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isActive()) {
                            getMvpView().onGetStudyLogFailure(e);
                        }
                    }

                    @Override
                    public void onNext(CSProStudyLogRes studyLogRes) {
                        if (isActive()) {
                            if (studyLogRes.isSuccessful()) {
                                getMvpView().onGetStudyLogSuccess(studyLogRes.getData(), date);
                            } else {
                                getMvpView().onGetStudyLogFailure(new HqException(studyLogRes.getMessage()));
                            }
                        }
                    }
                });
        getCompositeSubscription().add(subscription);
    }

    /**
     * 获取商品服务
     */
    @Override
    public void getGoodsServicesList(String passport, long goodsId, long orderId, int buyType) {
        // The service list request is followed by a flatMap that also fetches the course agreement
        // list and merges it in. Because of subscribeOn(Schedulers.io()), this flatMap runs off
        // the main thread.
        Subscription subscription = DataApiFactory.getInstance()
                .getOtherjApi()
                .getGoodsServicesList(passport, goodsId, orderId, buyType)
                .flatMap(new Func1<ExamServiceRes, Observable<ExamServiceRes>>() {
                    @Override
                    public Observable<ExamServiceRes> call(ExamServiceRes examServiceRes) {

                        // Any exception from the agreement request is printed and swallowed. The
                        // service response then passes through as it arrived, without an agreement
                        // entry.
                        try {
                            // execute() performs the Retrofit call synchronously on the current IO
                            // thread inside the flatMap. goodsId is cast to int for this API.
                            IStudyCenterApi studyCenterApi = DataApiFactory.getInstance().getStudyCenterApi();

                            // 获取课程协议
                            AgreementListRes agreementListRes = studyCenterApi.getGoodsAgreementList(
                                    passport, (int) goodsId, 0, 10).execute().body();

                            // The agreement entry is added only when the agreement request
                            // succeeded and returned at least one agreement.
                            if (agreementListRes != null && agreementListRes.isSuccessful()
                                    && agreementListRes.data != null && agreementListRes.data.size() > 0) {

                                // Creates an empty response when the service request produced
                                // none, so the agreement entry still has somewhere to go.
                                if (examServiceRes == null) {
                                    examServiceRes = new ExamServiceRes();
                                }

                                // 把课程协议加于服务列表里
                                ExamServiceBean serviceBean = new ExamServiceBean();
                                // Type -1 marks the entry that this code adds itself, as opposed
                                // to a service returned by the server.
                                serviceBean.setType(-1);
                                serviceBean.setName("课程协议");
                                serviceBean.setServiceStatusEnable();

                                List<ExamServiceBean> data = examServiceRes.getData();

                                if (data == null) {
                                    data = new ArrayList<>();
                                    data.add(serviceBean);
                                    examServiceRes.setData(data);
                                } else {
                                    // Prepending places the agreement entry first in the list
                                    // shown to the user.
                                    data.add(0, serviceBean);
                                }

                                // If the service request reported failure but agreements exist,
                                // the status is forced to code 0. onNext then still shows a list
                                // containing the agreement entry.
                                if (!examServiceRes.isSuccessful()) {
                                    Status status = new Status();
                                    status.code = 0;
                                    examServiceRes.mStatus = status;
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return Observable.just(examServiceRes);
                    }
                })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ExamServiceRes>() {
                    @Override
                    public void onCompleted() {
                    }

                    // Failures produce no view callback here, so the view simply keeps its
                    // previous state.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(ExamServiceRes examServiceRes) {
                        // Unsuccessful responses are dropped without notifying the view.
                        if (isActive() && examServiceRes.isSuccessful()) {
                            getMvpView().onGetGoodsServiceSuccess(examServiceRes.getData());
                        }
                    }
                });
        getCompositeSubscription().add(subscription);
    }

    /**
     * 普通学习计划接口
     */
    @Override
    public void getStudyPlan(String passport, long categoryId, String startDate, String endDate, long productId) {
        // The view is notified only when the call succeeds. Network errors and unsuccessful
        // statuses both produce no callback.
        Subscription subscription = mApi.getStudyPlanListV3(passport, categoryId, startDate, endDate, productId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CSProStudyPlanRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(CSProStudyPlanRes csProStudyPlanRes) {
                        if (isActive() && csProStudyPlanRes.isSuccessful()) {
                            getMvpView().onGetStudyPlanListSuccess(csProStudyPlanRes.getData());
                        }
                    }
                });
        getCompositeSubscription().add(subscription);
    }

    @Override
    public void checkCategoryTip(String passport, int goodsId) {
        // The view is notified only on success, with the response's public data field. Errors are
        // ignored.
        Subscription subscription = mApi.recommondCategory(passport, goodsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SCBaseResponseRes<CSProCategoryTips>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(SCBaseResponseRes<CSProCategoryTips> scBaseResponseRes) {
                        if (isActive() && scBaseResponseRes.isSuccessful()) {
                            getMvpView().onGetCategoryTipSuccess(scBaseResponseRes.data);
                        }
                    }
                });
        getCompositeSubscription().add(subscription);
    }


    @Override
    public void checkMakeUpInvite(int categoryId, int goodsId, int productId) {
        // Authenticates with the authorization value from StudyCenterUserHelper rather than a
        // passport, and uses the CSProApiFactory client.
        Subscription subscription = CSProApiFactory.Companion.getInstance().getCSProApi().getAlUserRemediationInfo(
                StudyCenterUserHelper.getAuthorization(), categoryId, goodsId, productId
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SCBaseResponseRes<CSProMakeUpInviteRes>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isActive()) {
                            // On failure the view receives null, so it must treat null as "no
                            // invitation to show".
                            getMvpView().onGetMakeUpInvite(null);
                        }
                    }

                    @Override
                    public void onNext(SCBaseResponseRes<CSProMakeUpInviteRes> csProMakeUpInviteResSCBaseResponseRes) {
                        if (isActive()) {
                            // The data is forwarded without an isSuccessful() check, so the view
                            // gets whatever getData() holds for any response that arrives.
                            getMvpView().onGetMakeUpInvite(csProMakeUpInviteResSCBaseResponseRes.getData());
                        }
                    }
                });
        getCompositeSubscription().add(subscription);
    }

    @Override
    public void acceptMakeUp(int makeUpId, int goodsId) {
        // Accepts the make-up invitation identified by makeUpId. A loading indicator is shown
        // while the request is in flight.
        Subscription subscription = CSProApiFactory.Companion.getInstance().getCSProApi().acceptMakeUp(
                StudyCenterUserHelper.getAuthorization(), makeUpId, goodsId
        )
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> {
                    // The subscribeOn(mainThread) placed after this doOnSubscribe decides where
                    // the action runs, so showLoading runs on the main thread. The earlier
                    // subscribeOn(io) still keeps the network call itself off the main thread.
                    if (isActive()) {
                        getMvpView().showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SCBaseResponseRes<Boolean>>() {
                    @Override
                    public void onCompleted() {
                        // On success hideLoading is called both in onNext and here. On failure
                        // onCompleted is not called, so onError hides the indicator itself.
                        if (isActive()) {
                            getMvpView().hideLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isActive()) {
                            getMvpView().hideLoading();
                            // A failed request is reported as false, the same signal as a server
                            // refusal, so the view cannot tell the two apart.
                            getMvpView().onGetAcceptMakeUp(false);
                        }
                    }

                    @Override
                    public void onNext(SCBaseResponseRes<Boolean> booleanSCBaseResponseRes) {
                        if (isActive()) {
                            getMvpView().hideLoading();
                            // Passes on the server's Boolean result as returned.
                            getMvpView().onGetAcceptMakeUp(booleanSCBaseResponseRes.getData());
                        }
                    }
                });
        getCompositeSubscription().add(subscription);
    }

    @Override
    public void rejectMakeUp(int makeUpId, int goodsId) {
        // Mirrors acceptMakeUp, but calls the reject endpoint and reports through
        // onGetRejectMakeUp.
        Subscription subscription = CSProApiFactory.Companion.getInstance().getCSProApi().rejectMakeUp(
                StudyCenterUserHelper.getAuthorization(), makeUpId, goodsId
        )
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> {
                    if (isActive()) {
                        getMvpView().showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SCBaseResponseRes<Boolean>>() {
                    @Override
                    public void onCompleted() {
                        if (isActive()) {
                            getMvpView().hideLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isActive()) {
                            getMvpView().hideLoading();
                            // Network failure is reported as false, the same as a server refusal.
                            getMvpView().onGetRejectMakeUp(false);
                        }
                    }

                    @Override
                    public void onNext(SCBaseResponseRes<Boolean> booleanSCBaseResponseRes) {
                        if (isActive()) {
                            getMvpView().hideLoading();
                            getMvpView().onGetRejectMakeUp(booleanSCBaseResponseRes.getData());
                        }
                    }
                });
        getCompositeSubscription().add(subscription);
    }
}
