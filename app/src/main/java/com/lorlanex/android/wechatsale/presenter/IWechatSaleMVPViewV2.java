package com.lorlanex.android.wechatsale.presenter;

import com.edu24.data.server.wechatsale.entity.ISaleBean;
import com.lorlanex.android.platform.mvp.MvpView;

/** A page showing a sales contact card (the entrance card, or the code for an order). */
public interface IWechatSaleMVPViewV2 extends MvpView {
    void onGetWechatSaleSuccess(boolean isEntrance, ISaleBean saleBean);

    void onGetWechatSaleFailed(boolean isEntrance, Throwable throwable);
}
