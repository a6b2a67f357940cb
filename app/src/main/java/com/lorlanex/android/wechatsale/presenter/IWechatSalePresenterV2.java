/*
 * Declares the two card requests a page can make; results come back through the view's success and
 * failure callbacks.
 */
package com.lorlanex.android.wechatsale.presenter;

import com.lorlanex.android.platform.mvp.MvpPresenter;

/** Asks for a page's sales contact card. */
public interface IWechatSalePresenterV2<V extends IWechatSaleMVPViewV2> extends MvpPresenter<V> {
    void getWechatSaleEntrance(String passport, int secondCategoryId, int resourceType, String goodsIds, int ruleType,
                               int terminalType, String terminalPage);

    /**
     * Like getWechatSaleEntrance, but also sends the order id.
     */
    void getWechatCode(String passport, int secondCategoryId, int resourceType, String goodsIds, int ruleType,
                       int terminalType, String terminalPage, long orderId);
}
