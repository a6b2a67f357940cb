package com.zaltenex.newclass.pay.presenter;

import com.zaltenex.newclass.pay.data.entity.HBMiniProAuthorResult;
import com.zaltenex.newclass.pay.data.entity.HBMiniProSign;
import com.zaltenex.newclass.pay.data.entity.HBMonthPayInfo;
import com.lorlanex.android.platform.mvp.MvpPresenter;
import com.lorlanex.android.platform.mvp.MvpView;

public interface MonthPayContract {
    /**
     * Each request has a success callback and an error callback. Error callbacks carry no cause;
     * MonthPayPresenter only logs it. A null response also goes to the error callback. Success
     * callbacks receive the response's getData value unchecked.
     */
    interface MonthPayMvpView extends MvpView {

        /**
         * 获取授权结果成功
         */
        void onGetMonthPayAuthorizationResult(HBMiniProAuthorResult result);

        /**
         * 获取授权结果失败
         */
        void onGetMonthPayAuthorizationResultError();

        /**
         * 获取还呗月付是否可用成功
         */
        void onGetMonthPayUseResult(HBMonthPayInfo hbMonthPayInfo);

        /**
         * 获取还呗月付是否可用失败
         */
        void onGetMonthPayUseResultError();

        /**
         * 获取签名成功
         */
        void onGetMonthSign(HBMiniProSign hbMiniProSign);

        /**
         * 获取签名失败
         */
        void onGetMonthSignError();

        /**
         * 调用支付宝授权成功
         */
        void onAuthorizeAliPayResult(HBMiniProAuthorResult result);

        /**
         * 调用支付宝授权失败
         */
        void onAuthorizeAliPayError();
    }

    /**
     * Goods ids are passed as an Integer array here, whereas PayContract passes them as one
     * String.
     */
    interface Presenter<V extends MvpView> extends MvpPresenter<V> {

        /**
         * 是否授权
         * @param authorization 授权码
         * @param orderId       订单id
         * @param goodsIds      商品ids
         */
        void getMonthPayAuthorizationResult(String authorization, long orderId, Integer[] goodsIds);

        /**
         * 是否可以使用还呗月付
         * @param authorization 授权码
         * @param orderId       订单id
         * @param goodsIds      商品ids
         * @param realPrice     实际金额
         */
        void getMonthPayCanUse(String authorization, long orderId, Integer[] goodsIds, double realPrice, int month);

        /**
         * 获取签名
         * @param authorization 授权码
         * @param orderId       订单id
         * @param goodsIds      商品ids
         */
        void getMonthPaySing(String authorization, long orderId, Integer[] goodsIds);

        /**
         * 通过调起支付宝授权获取返回的auth_code进行授权
         * @param user_id 后台用户id
         * @param goodsIds 后台商品id
         * @param auth_code 支付宝授权码
         */
        void authorizeAliPay(String user_id, Integer[] goodsIds, String auth_code);
    }
}
