/*
 * Callbacks the detail presenter uses to deliver a request's outcome: the reordered entries, an
 * empty result, or the failure.
 */
package com.zaltenex.newclass.order.delivery.presenter;

import com.edu24.data.server.entity.BuyOrderDeliveryNo100;
import com.lorlanex.android.platform.mvp.MvpView;

import java.util.List;

public interface IGetDeliveryDetailMvpView extends MvpView {
    void onGetListDataSuccess(List<BuyOrderDeliveryNo100> dataList);

    void onDataEmpty();

    void onError(Throwable throwable);
}
