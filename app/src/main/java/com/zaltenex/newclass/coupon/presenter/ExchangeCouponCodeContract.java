/*
 * Pairs the view and presenter interfaces for redeeming a coupon by code: the presenter takes the
 * code, and the view receives either success or a failure message.
 */
package com.zaltenex.newclass.coupon.presenter;

import com.lorlanex.android.platform.mvp.MvpPresenter;
import com.lorlanex.android.platform.mvp.MvpView;

/**
 *  兑换
 */
public class ExchangeCouponCodeContract {

    public interface IExchangeCouponCodeMvpView extends MvpView {

        void onExchangeCouponSuccess();

        void onExchangeCouponFailed(String message);
    }

    public interface IExchangeCouponCodePresenter<V extends MvpView> extends MvpPresenter<V> {

        void exchangeCoupon(String code);
    }
}
