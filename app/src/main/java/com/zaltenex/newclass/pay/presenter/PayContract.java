package com.zaltenex.newclass.pay.presenter;

import com.edu24.data.server.response.CheckPayRes;
import com.edu24.data.server.response.PayUrlRes;
import com.zaltenex.newclass.pay.data.entity.OrderInfo;
import com.zaltenex.newclass.pay.model.PayModel;
import com.lorlanex.android.platform.mvp.MvpPresenter;
import com.lorlanex.android.platform.mvp.MvpView;

/**
 * Contract between the payment screen and its presenter.
 */
public interface PayContract {
    interface View extends MvpView {
        void onGetOrderInfoSuccess(OrderInfo orderInfo);

        void onGetOrderInfoFailure(Throwable e);

        void onOrderNoNeedPay();

        void onGetPayUrlSuccess(String payType, PayUrlRes.PayUrlBean payUrlBean);

        void onGetPayUrlFailure(Throwable e);

        void onShowProgressDialog();

        void onDismissProgressDialog();

        void onError(Throwable e);

        void onGetPayMethodDetailInfo(PayModel payModel);

        void onQueryPayResultAndProcessOrderSuccess(CheckPayRes.CheckPayBean checkPayBean);

        /**
         * @param isNeedRetry true：需要重试，false：不需要
         */
        void onQueryPayResultAndProcessOrderFailure(boolean isNeedRetry, Throwable e);
    }

    /**
     * getPayUrl takes its arguments in signature order, not the order of its comment. realPrice
     * comes fourth, and orderNo comes last.
     */
    interface Presenter<V extends MvpView> extends MvpPresenter<V> {
        void getOrderInfo(String orderNo, String goodsIds);

        /**
         * @param payType    支付方式
         * @param userCouponId 优惠券id（渠道Id）
         * @param recommendId            推荐Id
         * @param installmentPayActivityId    三期免息活动Id
         * @param isListenerSweepstakes  是否是听课抽奖，往channelId里放1或2(1：听课，2：抽奖)， 不是的话给0
         * @param goodsIds 后台课程id
         * @param realPrice 实付金额
         */
        void getPayUrl(String payType, long userCouponId, String recommendId, double realPrice,
                       String installmentPayActivityId, String goodsIds, int isListenerSweepstakes, String orderNo);

        /**
         * realPrice is the amount actually paid, as in getPayUrl. The resulting PayModel matches
         * the type that onGetPayMethodDetailInfo accepts.
         */
        void getPayModel(String goodsIds, double realPrice, int freePeriodCount, String orderNo);

        /**
         * 主动查询支付结果
         *
         * @param isCheckNow true:立即查单，不需要间隔时间
         * @param orderNo    订单号
         * @param payType    支付类型
         * @param goodsIds   商品id
         * @param another_ids   另一种商品id
         * @param score     积分
         */

        void queryPayResultAndProcessOrder(boolean isCheckNow, String orderNo, String payType, String goodsIds, String another_ids, long score);
    }
}
