/*
 * Fetches one coupon's details and passes the outcome to an optional listener. getCouponDetail
 * picks the endpoint, runs the request off the main thread and adds its subscription to the
 * CompositeSubscription given to the constructor, so the caller can cancel it along with its other
 * work. Every listener call is null-checked, so the listener must be set through
 * setOnGetDataEventListener before getCouponDetail to receive the loading, result and error
 * events.
 */
package com.zaltenex.newclass.coupon.presenter;

import com.edu24.data.DataApiFactory;
import com.edu24.data.server.coupon.CouponDetailRes;
import com.edu24.data.server.coupon.entity.CouponDetail;
import com.yy.android.educommon.log.YLog;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class CouponDetailPresenter {
    /**
     * Supplied and shared by the caller; unsubscribing it cancels a request still in flight.
     */
    CompositeSubscription compositeSubscription;
    private OnGetDataEventListener mOnGetDataEventListener;

    public CouponDetailPresenter(CompositeSubscription compositeSubscription) {
        this.compositeSubscription = compositeSubscription;
    }

    public void getCouponDetail(String accessToken, long couponId, long couponInstId) {
        Observable<CouponDetailRes> ob = null;
        // A positive couponId selects the V2 lookup: couponId 5 with couponInstId 9 queries by 5,
        // while couponId 0 falls back to the instance id 9.
        if (couponId > 0) {
            ob = DataApiFactory.getInstance().getOtherjApi().getCouponDetailV2(accessToken, couponId);
        }else {
            ob = DataApiFactory.getInstance().getOtherjApi().getCouponDetail(accessToken, couponInstId);
        }
        // The later subscribeOn(main) makes doOnSubscribe, and so the loading dialog, run on the
        // main thread, while the earlier subscribeOn(io) keeps the request itself on the io
        // scheduler.
        compositeSubscription.add(ob.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (mOnGetDataEventListener != null) {
                            mOnGetDataEventListener.showLoadingDialog();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CouponDetailRes>() {
                    @Override
                    public void onCompleted() {
                        if (mOnGetDataEventListener != null) {
                            mOnGetDataEventListener.dismissLoadingDialog();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.error("getIntegrationGoodsDetail", e);
                        if (mOnGetDataEventListener != null) {
                            mOnGetDataEventListener.dismissLoadingDialog();
                        }
                        if (mOnGetDataEventListener != null) {
                            mOnGetDataEventListener.onError(e);
                        }
                    }

                    @Override
                    public void onNext(CouponDetailRes couponDetailRes) {
                        // A response lacking data is reported through onGetGoodsInfoFailed with
                        // the server's status message rather than through onError, and onCompleted
                        // still dismisses the dialog afterwards.
                        if (couponDetailRes != null && couponDetailRes.getData() != null) {
                            if (mOnGetDataEventListener != null) {
                                mOnGetDataEventListener.onGetGoodsInfoSuccess(couponDetailRes.getData());
                            }
                        } else {
                            if (mOnGetDataEventListener != null) {
                                mOnGetDataEventListener.onGetGoodsInfoFailed(couponDetailRes.mStatus.msg);
                            }
                        }
                    }
                })
        );
    }

    public void setOnGetDataEventListener(OnGetDataEventListener onGetDataEventListener) {
        this.mOnGetDataEventListener = onGetDataEventListener;
    }

    /**
     * On success or a status failure the dialog is dismissed after the result callback; on error
     * it is dismissed before onError.
     */
    public interface OnGetDataEventListener {
        void showLoadingDialog();

        void dismissLoadingDialog();

        void onGetGoodsInfoSuccess(CouponDetail couponDetail);

        void onGetGoodsInfoFailed(String msg);

        void onError(Throwable e);

    }
}
