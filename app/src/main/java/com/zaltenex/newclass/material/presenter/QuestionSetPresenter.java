/*
 * Loads question-set category lists for an MVP view through RxJava. Each public method builds one
 * request from the shared data API using the account's token, runs the network call on the io
 * scheduler and delivers results on the Android main thread. Both methods follow the same
 * sequence. Loading is shown when the request is subscribed and hidden on the first result or
 * error. The data list then goes to the view, or the matching failure callback runs when the
 * response or its data is null. Every subscription is added to the base presenter's composite, so
 * it is held with the presenter's other requests.
 */
package com.zaltenex.newclass.material.presenter;

import com.edu24.data.DataApiFactory;
import com.edu24.data.server.sc.reponse.QuestionSetCategoryListRes;
import com.edu24.data.server.sc.reponse.QuestionSetSecondCategoryListRes;
import com.lorlanex.android.platform.mvp.BaseMvpPresenter;
import com.lorlanex.android.service.ServiceFactory;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class QuestionSetPresenter extends BaseMvpPresenter<QuestionSetContract.IQuestionSetMvpView> implements QuestionSetContract.IQuestionSetPresenter<QuestionSetContract.IQuestionSetMvpView> {

    @Override
    public void getCategoryList(int parentId) {
        Subscription s = DataApiFactory.getInstance().getOtherjApi().getQuestionSetCategoryList(
                ServiceFactory.getAccountService().getHqToken(), parentId > 0 ? Integer.valueOf(parentId) : null)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // The view is checked before every call because it can be detached while
                        // the request is in flight.
                        if (getMvpView() != null) {
                            getMvpView().showLoading();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<QuestionSetCategoryListRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getMvpView() != null) {
                            getMvpView().hideLoading();
                        }
                        if (getMvpView() != null) {
                            getMvpView().onError(e);
                        }
                    }

                    @Override
                    public void onNext(QuestionSetCategoryListRes questionSetCategoryListRes) {
                        if (getMvpView() != null) {
                            getMvpView().hideLoading();
                        }

                        // A response that arrives without data is reported through
                        // onGetCategoryListFailed, not onError, so the view must handle both
                        // paths.
                        if (questionSetCategoryListRes != null && questionSetCategoryListRes.getData() != null) {
                            if (getMvpView() != null) {
                                getMvpView().onGetCategoryList(questionSetCategoryListRes.getData());
                            }
                        } else {
                            if (getMvpView() != null) {
                                getMvpView().onGetCategoryListFailed();
                            }
                        }

                    }
                });
        // Registering the subscription ties its lifetime to the presenter's composite
        // subscription.
        getCompositeSubscription().add(s);
    }

    @Override
    public void getSecondCategoryList() {
        // This uses the same pipeline as getCategoryList, but the request takes only the token and
        // results go to the second-category callbacks.
        Subscription s = DataApiFactory.getInstance().getOtherjApi().getQuestionSetSecondCategoryList(
                ServiceFactory.getAccountService().getHqToken())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (getMvpView() != null) {
                            getMvpView().showLoading();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<QuestionSetSecondCategoryListRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getMvpView() != null) {
                            getMvpView().hideLoading();
                        }
                        if (getMvpView() != null) {
                            getMvpView().onError(e);
                        }
                    }

                    @Override
                    public void onNext(QuestionSetSecondCategoryListRes questionSetSecondCategoryListRes) {
                        if (getMvpView() != null) {
                            getMvpView().hideLoading();
                        }

                        // A null response or null data goes to onGetSecondCategoryListFailed
                        // instead of the list callback.
                        if (questionSetSecondCategoryListRes != null && questionSetSecondCategoryListRes.getData() != null) {
                            if (getMvpView() != null) {
                                getMvpView().onGetSecondCategoryList(questionSetSecondCategoryListRes.getData());
                            }
                        } else {
                            if (getMvpView() != null) {
                                getMvpView().onGetSecondCategoryListFailed();
                            }
                        }
                    }
                });
        getCompositeSubscription().add(s);
    }
}
