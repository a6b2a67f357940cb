/*
 * Redeems a coupon code for the signed-in account and reports the result to the attached view. The
 * request runs on the io scheduler, while showLoading runs on the main thread because of the later
 * subscribeOn. The request's subscription joins the presenter's composite subscription. Each
 * callback calls getMvpView() without a null check.
 */
package com.zaltenex.newclass.coupon.presenter;

import com.edu24.data.DataApiFactory;
import com.zaltenex.newclass.coupon.presenter.ExchangeCouponCodeContract.IExchangeCouponCodeMvpView;
import com.zaltenex.newclass.coupon.presenter.ExchangeCouponCodeContract.IExchangeCouponCodePresenter;
import com.lorlanex.android.platform.mvp.BaseMvpPresenter;
import com.lorlanex.android.platform.server.BaseRes;
import com.lorlanex.android.service.ServiceFactory;
import com.yy.android.educommon.log.YLog;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class ExchangeCouponPresenter extends BaseMvpPresenter<IExchangeCouponCodeMvpView> implements IExchangeCouponCodePresenter<IExchangeCouponCodeMvpView> {

    @Override
    public void exchangeCoupon(String code) {
        // The token is read from the account service at call time, so each exchange uses the token
        // held when it starts.
        getCompositeSubscription().add(DataApiFactory.getInstance().getOtherjApi()
                .exchangeCouponByCode(ServiceFactory.getAccountService().getHqToken(), code)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        getMvpView().showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseRes>() {
                    @Override
                    public void onCompleted() {
                        getMvpView().hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request always yields the generic retry message, whatever the
                        // cause, and the error is only logged here.
                        getMvpView().hideLoading();
                        getMvpView().onExchangeCouponFailed("兑换码错误，请重试");
                        YLog.error(this, e);
                    }

                    @Override
                    public void onNext(BaseRes baseRes) {
                        // In both branches, onCompleted hides the loading indicator afterwards.
                        if (baseRes.isSuccessful()) {
                            getMvpView().onExchangeCouponSuccess();
                        } else {
                            // Only status 40045 gets its own already-redeemed message; any other
                            // unsuccessful status falls back to the generic wrong-code text.
                            if (baseRes.mStatus.code == 40045) {
                                getMvpView().onExchangeCouponFailed("该兑换码已兑换");
                            } else {
                                getMvpView().onExchangeCouponFailed("兑换码错误");
                            }
                        }
                    }
                }));
    }
}
