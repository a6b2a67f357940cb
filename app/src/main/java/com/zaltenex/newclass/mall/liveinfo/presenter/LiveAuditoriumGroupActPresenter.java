/*
 * Fetches the second-level live categories under a parent ID and hands them to a view. On the IO
 * scheduler the response becomes a list headed by an extra entry with ID 0, followed by the
 * server's categories. The loading view is shown on subscribe and hidden on completion or error.
 * The view and the CompositeSubscription come from the constructor, and the request joins that
 * composite, so its owner controls the request's lifetime.
 */
package com.zaltenex.newclass.mall.liveinfo.presenter;

import com.edu24.data.DataApiFactory;
import com.edu24.data.server.entity.SecondCategoryWindowBean;
import com.edu24.data.server.liveinfo.response.LiveCategoryListRes;
import com.yy.android.educommon.log.YLog;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class LiveAuditoriumGroupActPresenter implements ILiveAuditoriumGroupActPresenter {

    private ILiveAuditoriumGroupActPresenter.ILiveAuditoriumGroupActView mLiveAuditoriumGroupActView;
    private CompositeSubscription mCompositeSubscription;

    /**
     * Both arguments are stored as given; the loading and error callbacks check the view for null
     * before using it.
     */
    public LiveAuditoriumGroupActPresenter(CompositeSubscription compositeSubscription, ILiveAuditoriumGroupActView liveAuditoriumGroupActView) {
        this.mCompositeSubscription = compositeSubscription;
        this.mLiveAuditoriumGroupActView = liveAuditoriumGroupActView;
    }

    @Override
    public void getLiveSecondCategoryList(final boolean isRefreshGroupView, String intentIdString) {
        Subscription subscription = DataApiFactory.getInstance().getOtherjApi().getLiveCategoryList(intentIdString)
                .flatMap(new Func1<LiveCategoryListRes, Observable<List<SecondCategoryWindowBean>>>() {
                    @Override
                    public Observable<List<SecondCategoryWindowBean>> call(LiveCategoryListRes liveCategoryListRes) {
                        // An unsuccessful response emits null instead of an error, so onNext
                        // ignores it and the view gets neither success nor failure; only
                        // onCompleted then hides loading.
                        if (liveCategoryListRes.isSuccessful()) {
                            // 在list最前面增加全部集合
                            SecondCategoryWindowBean secondCategoryWindowBean = new SecondCategoryWindowBean();
                            // ID 0 marks the leading all-categories entry; a response with 3
                            // categories yields 4 entries, with this one at index 0.
                            secondCategoryWindowBean.secondCategoryId = 0;
                            secondCategoryWindowBean.secondCategoryName = "全部";
                            List<SecondCategoryWindowBean> allBeans = new ArrayList<>();
                            allBeans.add(secondCategoryWindowBean);
                            allBeans.addAll(liveCategoryListRes.data);
                            return Observable.just(allBeans);
                        }
                        return Observable.just(null);
                    }
                })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // Runs on the main thread because of the later subscribeOn(mainThread),
                        // while the request itself is subscribed on the IO scheduler.
                        if (mLiveAuditoriumGroupActView != null) {
                            mLiveAuditoriumGroupActView.showLoadingView();
                        }

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<SecondCategoryWindowBean>>() {
                    @Override
                    public void onCompleted() {
                        // Called after onNext, so the list is already delivered when loading is
                        // hidden; for an unsuccessful response this is the only view call.
                        if (mLiveAuditoriumGroupActView != null) {
                            mLiveAuditoriumGroupActView.disLoadingView();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mLiveAuditoriumGroupActView != null) {
                            mLiveAuditoriumGroupActView.disLoadingView();
                            mLiveAuditoriumGroupActView.getLiveSecondCategoryListFailed(e);
                        }
                        YLog.error(this, e);
                    }

                    @Override
                    public void onNext(List<SecondCategoryWindowBean> secondCategoryWindowBeas) {
                        // The null from an unsuccessful response ends here with no view call.
                        if (secondCategoryWindowBeas != null) {
                            mLiveAuditoriumGroupActView.getLiveSecondCategoryListSuccess(secondCategoryWindowBeas);
                            // After the list is delivered, a refresh redraws the group view;
                            // otherwise the same list goes to the pop-up window.
                            if (isRefreshGroupView) {
                                mLiveAuditoriumGroupActView.refreshGroupView();
                            } else {
                                mLiveAuditoriumGroupActView.setPopWindowData(secondCategoryWindowBeas);
                            }
                        }
                    }
                });
        // Unsubscribing the caller's composite cancels this request and stops all its callbacks.
        mCompositeSubscription.add(subscription);
    }
}
