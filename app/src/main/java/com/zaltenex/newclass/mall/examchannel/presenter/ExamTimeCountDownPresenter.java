/*
 * Fetches the exam-date countdown for a second-level category and the current calendar year, then
 * reports the result to the attached MVP view. Both request methods build an RxJava Observable,
 * run the request on the IO scheduler and deliver results on the Android main thread. Each
 * subscription is added to the presenter's composite subscription, so the presenter's lifecycle
 * owns it. A response that arrives but reports failure becomes an HqException carrying the server
 * message, and it goes through the same failure callback as transport errors. The CS-Pro variant
 * also sends the account token, product id and category id, and it stamps that category id onto
 * the returned data.
 */
package com.zaltenex.newclass.mall.examchannel.presenter;

import com.edu24.data.DataApiFactory;
import com.edu24.data.server.response.CountDownRes;
import com.lorlanex.android.platform.exception.HqException;
import com.lorlanex.android.platform.mvp.BaseMvpPresenter;
import com.lorlanex.android.service.ServiceFactory;

import java.util.Calendar;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class ExamTimeCountDownPresenter
        extends BaseMvpPresenter<ExamTimeCountDownContract.IExamChannelMvpView>
        implements ExamTimeCountDownContract.IExamChannelPresenter<ExamTimeCountDownContract.IExamChannelMvpView> {
    /**
     * Requests the countdown without a token. The year is read from Calendar each time this is
     * called, so a request made on 31 December and one made on 1 January ask for different years.
     */
    @Override
    public void getExamTimeCountDown(int secondCategoryId) {
        DataApiFactory.getInstance().getServerApi();

        Observable<CountDownRes> observable = DataApiFactory
                .getInstance().getOtherjApi()
                .getCountDown(secondCategoryId, Calendar.getInstance().get(Calendar.YEAR)
                );
        ServiceFactory.getAccountService().getHqToken();


        // Adding to the composite lets this request be cancelled together with the presenter's
        // other requests. observeOn(mainThread) makes both callbacks run on the UI thread, where
        // the view may be touched.
        getCompositeSubscription().add(observable.
                subscribeOn(Schedulers.io()).doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CountDownRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are delivered whenever a view is attached; this guard does not
                        // consult isActive().
                        if (getMvpView() != null) {
                            getMvpView().onGetExamTimeCountDownFailed(e);
                        }
                    }

                    @Override
                    public void onNext(CountDownRes countDownRes) {
                        // When isActive() returns false, the response is dropped and no callback
                        // fires.
                        if (isActive()) {
                            // A well-formed response can still be a server-side failure. It is
                            // wrapped with the server message so the view handles both kinds of
                            // failure through one callback.
                            if (countDownRes.isSuccessful()) {
                                getMvpView().onGetExamTimeCountDownSuccess(countDownRes.getData());
                            } else {
                                getMvpView().onGetExamTimeCountDownFailed(new HqException(countDownRes.getMessage()));
                            }
                        }
                    }
                })
        );
    }

    /**
     * Follows the same flow as getExamTimeCountDown. The token is read once, before the request is
     * built, and is sent along with the product and category ids.
     */
    @Override
    public void getCSProExamTimeCountDown(int secondCategoryId, long productId
            ,int categoryId) {
        String token = ServiceFactory.getAccountService().getHqToken();
        Observable<CountDownRes> observable = DataApiFactory
                .getInstance().getOtherjApi().getCSProCountDown(
                        token
                        , secondCategoryId
                        , Calendar.getInstance().get(Calendar.YEAR)
                        , productId, categoryId);

        getCompositeSubscription().add(observable.
                subscribeOn(Schedulers.io()).doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CountDownRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getMvpView() != null) {
                            getMvpView().onGetExamTimeCountDownFailed(e);
                        }
                    }

                    @Override
                    public void onNext(CountDownRes countDownRes) {
                        if (isActive()) {
                            if (countDownRes.isSuccessful()) {
                                CountDownRes.CountDownDataBean countDownDataBean = countDownRes.getData();
                                // The data is tagged with the categoryId passed in, so the view
                                // can tell which category the countdown belongs to. When the data
                                // is null, nothing is tagged and null is still passed to the
                                // success callback.
                                if (null != countDownDataBean){
                                    countDownDataBean.setCsCategoryId(categoryId);
                                }
                                getMvpView().onGetExamTimeCountDownSuccess(countDownDataBean);
                            } else {
                                getMvpView().onGetExamTimeCountDownFailed(new HqException(countDownRes.getMessage()));
                            }
                        }
                    }
                })
        );
    }
}
