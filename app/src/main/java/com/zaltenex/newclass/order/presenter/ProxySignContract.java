/*
 * Pairs the proxy-sign detail view with its presenter. The presenter fetches details for a buy
 * order and goods id, and the view shows a progress dialog and receives either the detail bean or
 * the error.
 */
package com.zaltenex.newclass.order.presenter;

import com.lorlanex.android.order.data.order.ProxySignDetailRes;
import com.lorlanex.android.platform.BasePresenter;
import com.lorlanex.android.platform.BaseView;

public interface ProxySignContract {
    interface View extends BaseView<Presenter> {

        void onShowProgressDialog();

        void onDismissProgressDialog();

        void onGetProxySignSuccess(ProxySignDetailRes.ProxySignDetailBean bean);

        void onGetProxySignFailed(Throwable e);

    }

    interface Presenter extends BasePresenter {

        void getProxySignDetail(String api ,long buyOrderId, int goodsId);

    }
}
