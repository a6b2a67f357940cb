/*
 * Defines the exchange for loading the mixed installment description: the presenter takes the
 * amount actually paid and the backend goods ids, and the view gets back either a filled PayModel
 * or the error.
 */
package com.zaltenex.newclass.pay.presenter;

import com.zaltenex.newclass.pay.model.PayModel;
import com.lorlanex.android.platform.mvp.MvpPresenter;
import com.lorlanex.android.platform.mvp.MvpView;

public interface HBFQPayContract {
    interface HBFQPayMvpView extends MvpView {

        /**
         * 获取混合分期分期说明成功
         * @param payModel
         */
        void onGetHbfqInfoDescSuccess(PayModel payModel);

        /**
         * 获取混合分期分期说明失败
         * @param e
         */
        void onGetHbfqInfoDescFailure(Throwable e);
    }

    interface Presenter<V extends MvpView> extends MvpPresenter<V> {

        /**
         * 获取混合分期说明
         * @param money 实付金额
         * @param goodsIds 后台课程id
         */
        void getHbfqMoneyDesc(double money, String goodsIds);

    }
}
