/*
 * Fetches assist-kit resources for one or several knowledge points and hands them to a view on the
 * main thread. The constructor registers the presenter with its view, and each request's
 * subscription goes into the view's CompositeSubscription. A single knowledge point is requested
 * directly. For two or more, one request per non-null entry is zipped and the successful resource
 * lists are merged into one. Callbacks that follow a network reply are skipped while the view
 * reports itself inactive.
 */
package com.zaltenex.newclass.cspro.presenter;

import com.edu24.data.server.cspro.ICSProApi;
import com.edu24.data.server.cspro.entity.CSProAssistKitFeedbackBean;
import com.edu24.data.server.cspro.entity.CSProAssistKitInfo;
import com.edu24.data.server.cspro.entity.CSProResource;
import com.edu24.data.server.cspro.response.CSProAssistKitRes;
import com.lorlanex.android.platform.exception.HqException;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.functions.FuncN;
import rx.schedulers.Schedulers;

public class CSProAssistKitPresenter implements CSProAssistkitContract.Presenter {

    /**
     * The view receives the results and also owns the subscriptions; both fields are set once in
     * the constructor.
     */
    private final CSProAssistkitContract.View mView;
    private final ICSProApi mApi;

    public CSProAssistKitPresenter(CSProAssistkitContract.View view, ICSProApi ajaxApi) {
        mView = view;
        mApi = ajaxApi;
        // Hands this presenter to the view so the view can start requests; it comes last, after
        // both fields are assigned.
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    /**
     * 资源下发
     *
     * @param passport               用户 Passport
     * @param categoryId
     * @param knowledgeId            知识点ID
     * @param feedbackMethod
     */
    public void getAssistKitResource(String passport, long categoryId, String knowledgeId, int feedbackMethod) {
        // Adding the request to the view's CompositeSubscription means that unsubscribing that
        // container cancels it.
        mView.getCompositeSubscription().add(mApi.getAssistKitResource(passport, categoryId, knowledgeId, feedbackMethod)
        .subscribeOn(Schedulers.io())
        .doOnSubscribe(new Action0() {
            @Override
            public void call() {
                // doOnSubscribe runs on the thread picked by the subscribeOn(mainThread) below it,
                // so the dialog is shown from the UI thread while the request itself subscribes on
                // io.
                if (mView != null && mView.isActive()) {
                    mView.onShowProgressDialog();
                }
            }
        })
        .subscribeOn(AndroidSchedulers.mainThread())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<CSProAssistKitRes>() {
            @Override
            public void onCompleted() {}

            @Override
            public void onError(Throwable e) {
                // The dialog shown on subscribe is closed before the failure is reported.
                if (mView != null && mView.isActive()) {
                    mView.onDismissProgressDialog();
                    mView.onGetAssistKitResourceFailure(e);
                }
            }

            @Override
            public void onNext(CSProAssistKitRes csProAssistKitRes) {
                if (mView != null && mView.isActive()) {
                    mView.onDismissProgressDialog();
                    // A reply can arrive and still be unsuccessful at the business level;
                    // isSuccessful separates the two.
                    if (csProAssistKitRes.isSuccessful()) {
                        CSProAssistKitInfo csProAssistKitInfo = csProAssistKitRes.getData();
                        // Missing data is reported as success with a null list, not as a failure,
                        // so the view must accept null.
                        mView.onGetAssistKitResourceSuccess(csProAssistKitInfo == null ? null : csProAssistKitInfo.getResourceList());
                    } else {
                        // The server message is wrapped so that both kinds of failure reach the
                        // same callback as a Throwable.
                        mView.onGetAssistKitResourceFailure(new HqException(csProAssistKitRes.getMessage()));
                    }
                }
            }
        }));

    }

    /**
     * Branches on the list size: null or empty gives an immediate success with null and no dialog,
     * one entry goes to the single-point request above, and two or more build a zipped batch.
     */
    @Override
    public void getAssistKitResource(String passport, long categoryId, List<CSProAssistKitFeedbackBean> feedbackMethodList) {
        if (feedbackMethodList == null || feedbackMethodList.size() == 0) {
            mView.onGetAssistKitResourceSuccess(null);
        } else {
            int size = feedbackMethodList.size();
            // With a single element, a null entry is treated like an empty list.
            if (size == 1) {
                CSProAssistKitFeedbackBean bean = feedbackMethodList.get(0);
                if (bean != null) {
                    getAssistKitResource(passport, categoryId, bean.getKnowledgeId(), bean.getFeedbackMethod());
                } else {
                    mView.onGetAssistKitResourceSuccess(null);
                }
            } else if (size >= 2) {
                try {
                    List<Observable<CSProAssistKitRes>> observables = new ArrayList<>();
                    for (CSProAssistKitFeedbackBean bean : feedbackMethodList) {
                        // Null entries are skipped, so a list of [null, b] builds one request, not
                        // two.
                        if (bean == null) continue;
                        Observable<CSProAssistKitRes> observable = mApi.getAssistKitResource(passport, categoryId, bean.getKnowledgeId(), bean.getFeedbackMethod());
                        // a failed request yields null so the other results still arrive
                        observable = observable.onErrorResumeNext(new Func1<Throwable, Observable<? extends CSProAssistKitRes>>() {
                            @Override
                            public Observable<? extends CSProAssistKitRes> call(Throwable throwable) {
                                return Observable.just(null);
                            }
                        });

                        observables.add(observable);
                    }

                    if (observables.isEmpty()) {
                        // Only null entries: reported like a single null entry.
                        mView.onGetAssistKitResourceSuccess(null);
                        return;
                    }

                    // zip waits until every request has emitted, then calls the merge below once
                    // with all results in request order.
                    mView.getCompositeSubscription().add(
                            Observable.zip(observables, new FuncN<List<CSProResource>>() {
                                @Override
                                public List<CSProResource> call(Object... args) {
                                    // The merged list stays null until a successful reply is seen,
                                    // so null means no request succeeded. Example: three requests
                                    // where one failed, one was unsuccessful and one succeeded
                                    // with two resources give a list of two. If all three fail or
                                    // are unsuccessful, null is returned.
                                    List<CSProResource> list = null;
                                    for (int i = 0; i < args.length; i++) {
                                        Object object = args[i];
                                        if (object != null && (object instanceof CSProAssistKitRes)) {
                                            CSProAssistKitRes res = (CSProAssistKitRes) object;
                                            if (res != null && res.isSuccessful()) {
                                                if (list == null) {
                                                    list = new ArrayList<>();
                                                }

                                                // A successful reply without data still creates the
                                                // list. A batch made only of such replies therefore
                                                // yields an empty, non-null list, which is reported
                                                // as success.
                                                if (res.getData() != null) {
                                                    list.addAll(res.getData().getResourceList());
                                                }
                                            }
                                        }
                                    }

                                    return list;
                                }
                            })
                                    .subscribeOn(Schedulers.io())
                                    .doOnSubscribe(new Action0() {
                                        @Override
                                        public void call() {
                                            // As with the single request, the dialog is shown from
                                            // the main thread when the zipped batch is subscribed.
                                            if (mView != null && mView.isActive()) {
                                                mView.onShowProgressDialog();
                                            }
                                        }
                                    })
                                    .subscribeOn(AndroidSchedulers.mainThread())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Subscriber<List<CSProResource>>() {
                                        @Override
                                        public void onCompleted() {}

                                        @Override
                                        public void onError(Throwable e) {
                                            if (mView != null && mView.isActive()) {
                                                mView.onDismissProgressDialog();
                                                mView.onGetAssistKitResourceFailure(e);
                                            }
                                        }

                                        @Override
                                        public void onNext(List<CSProResource> res) {
                                            if (mView != null && mView.isActive()) {
                                                // A null merge result becomes a failure through this
                                                // subscriber's own onError, which dismisses the
                                                // dialog and reports an HqException.
                                                if (res == null) {
                                                    onError(new HqException("get data failed"));
                                                } else {
                                                    mView.onDismissProgressDialog();
                                                    mView.onGetAssistKitResourceSuccess(res);
                                                }
                                            }
                                        }
                                    })
                    );
                } catch (Exception e) {
                    // Exceptions thrown synchronously while the batch is built or subscribed, such
                    // as from the API calls, are reported through the same failure path.
                    if (mView != null && mView.isActive()) {
                        mView.onDismissProgressDialog();
                        mView.onGetAssistKitResourceFailure(e);
                    }
                }
            }
        }
    }
}
