/*
 * Asks the fund-supervision API whether goods or an order are supervised. On a yes, it builds a
 * ProtocolDetailView for the listener to place and later reads the tick back from it. Both
 * requests run on the io scheduler and report on the main thread. Every subscription goes into one
 * composite that onDetach clears, and the two flags are written only by the request callbacks.
 */
package com.zaltenex.newclass.protocol.funsupervision;

import android.app.Activity;
import android.text.TextUtils;

import com.edu24.data.server.response.BooleanRes;
import com.lorlanex.android.service.ServiceFactory;
import com.zaltenex.newclass.protocol.funsupervision.data.api.FunSuperVisionApiFactory;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * The fund-supervision delegate of the pay pages: asks the server whether the order is fund
 * supervised; if so, shows the protocol row and saves the user's agreement for the order.
 */
public class FunSupervisionDelegateInPay implements IFundSupervisionDelegate {
    private final Activity mActivity;
    private final CompositeSubscription mSubscriptions = new CompositeSubscription();
    /**
     * May stay null. Results are then still stored, but no protocol view is built.
     */
    private OnEventListener mListener;
    private boolean mIsFundGoods;
    private boolean mHasAgreeProtocol;
    /**
     * Null until a supervised result arrives with a listener set. isUserCheckProtocol and
     * checkedAgreeProtocol act on whichever view was built last.
     */
    private ProtocolDetailView mProtocolView;

    public FunSupervisionDelegateInPay(Activity activity) {
        mActivity = activity;
    }

    @Override
    public void setOnEventListener(OnEventListener listener) {
        mListener = listener;
    }

    @Override
    public void checkIsFundOverseeGoods(List<Integer> goodsIds, Long orderId) {
        // Ids are joined with commas, so [3, 7] becomes "3,7". A null list sends no goods ids.
        String ids = goodsIds == null ? null : TextUtils.join(",", goodsIds);
        mSubscriptions.add(FunSuperVisionApiFactory.getInstance().getIFundSupervisionJApi()
                .isFundSupervision(ServiceFactory.getAccountService().getHqToken(), ids, orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BooleanRes>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the supervision flag keeps its earlier value; the listener is
                        // only told of the error.
                        if (mListener != null) {
                            mListener.onLoadError();
                        }
                    }

                    @Override
                    public void onNext(BooleanRes res) {
                        // data is read only when the reply is successful, so a failed reply counts
                        // as not supervised.
                        mIsFundGoods = res.isSuccessful() && res.data;
                        if (mListener == null) {
                            return;
                        }
                        mListener.onGetFundOverseeGoodsResult(mIsFundGoods);
                        if (mIsFundGoods) {
                            // A fresh view is made for each supervised result, so a repeated check
                            // hands the listener another row and replaces the reference kept here.
                            mProtocolView = new ProtocolDetailView(mActivity);
                            mListener.onAddProtocolView(mProtocolView);
                        }
                    }
                }));
    }

    @Override
    public boolean isFundSuperVisionGoods() {
        return mIsFundGoods;
    }

    @Override
    public boolean isUserCheckProtocol() {
        return mProtocolView != null && mProtocolView.isChecked();
    }

    @Override
    public void checkedAgreeProtocol() {
        if (mProtocolView != null) {
            mProtocolView.setChecked(true);
        }
    }

    @Override
    public boolean hasAgreeProtocol() {
        return mHasAgreeProtocol;
    }

    @Override
    public void saveAgreeProtocol(long orderId) {
        mSubscriptions.add(FunSuperVisionApiFactory.getInstance().getIFundSupervisionJApi()
                .saveOrderFundSupervisionProtocolAgreement(ServiceFactory.getAccountService().getHqToken(), orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BooleanRes>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        mHasAgreeProtocol = false;
                    }

                    @Override
                    public void onNext(BooleanRes res) {
                        // Only the reply's success counts here; its data value is not looked at.
                        mHasAgreeProtocol = res.isSuccessful();
                    }
                }));
    }

    @Override
    public void onDetach() {
        // clear unsubscribes pending requests so their callbacks no longer run, yet keeps the
        // composite usable for later calls.
        mSubscriptions.clear();
    }
}
