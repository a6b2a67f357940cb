/*
 * Both requests go through load, which runs the API call on the io scheduler, returns to the main
 * thread and reports to the attached view, passing along whether the result came from the entrance
 * request. Each subscription joins the presenter's composite subscription.
 */
package com.lorlanex.android.wechatsale.presenter;

import com.edu24.data.server.impl.IOtherjApi;
import com.edu24.data.server.wechatsale.response.WechatSaleRes;
import com.lorlanex.android.platform.exception.HqException;
import com.lorlanex.android.platform.mvp.BaseMvpPresenter;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/** Gets the sales contact card from the server and hands it (or the failure) to the page. */
public class WechatSalePresenterV2<V extends IWechatSaleMVPViewV2> extends BaseMvpPresenter<V>
        implements IWechatSalePresenterV2<V> {

    private final IOtherjApi mApi;

    public WechatSalePresenterV2(IOtherjApi api) {
        mApi = api;
    }

    @Override
    public void getWechatSaleEntrance(String passport, int secondCategoryId, int resourceType, String goodsIds, int ruleType,
                                      int terminalType, String terminalPage) {
        load(true, mApi.getWechatSaleEntrance(passport, secondCategoryId, resourceType, goodsIds, ruleType, terminalType, terminalPage));
    }

    @Override
    public void getWechatCode(String passport, int secondCategoryId, int resourceType, String goodsIds, int ruleType,
                              int terminalType, String terminalPage, long orderId) {
        load(false, mApi.getWechatCode(passport, secondCategoryId, resourceType, goodsIds, ruleType, terminalType, terminalPage, orderId));
    }

    private void load(boolean isEntrance, Observable<WechatSaleRes> observable) {
        getCompositeSubscription().add(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    // Checked on the main thread when the reply arrives, so a page that went
                    // inactive mid-request gets no callback.
                    if (!isActive()) {
                        return;
                    }
                    // A reply counts as success only when present, successful and carrying data; a
                    // successful reply with null data is reported as a failure with the reply's
                    // own exception.
                    if (res != null && res.isSuccessful() && res.getData() != null) {
                        getMvpView().onGetWechatSaleSuccess(isEntrance, res.getData());
                    } else {
                        // A null reply gets a fixed generic HqException, since there is no reply
                        // to take one from.
                        getMvpView().onGetWechatSaleFailed(isEntrance,
                                res != null ? res.getHqException() : new HqException("获取失败，请稍后重试"));
                    }
                }, throwable -> {
                    if (isActive()) {
                        getMvpView().onGetWechatSaleFailed(isEntrance, throwable);
                    }
                }));
    }
}
