/*
 * Declares what the order-detail screen and its presenter exchange. The presenter loads or cancels
 * an order, changes its delivery address, and fetches hot problems for an order status. Each
 * outcome returns through a success or failure callback on the view. The progress-dialog methods
 * bracket the order requests.
 */
package com.zaltenex.newclass.order.presenter;

import com.edu24.data.server.helpcenter.response.HotProblemListRes;
import com.zaltenex.newclass.pay.data.entity.OrderDetail;
import com.lorlanex.android.platform.mvp.MvpPresenter;
import com.lorlanex.android.platform.mvp.MvpView;

import java.util.List;

public interface OrderDetailContract {
    public interface View extends MvpView {
        void onChangeDeliveryAddressSuccess();

        void onChangeDeliveryAddressFailure(Throwable throwable);

        void onGetOrderDetailSuccess(OrderDetail orderDetail);

        void onGetOrderDetailFailure(Throwable throwable);

        void onCancelOrderSuccess();

        void onCancelOrderFailure(Throwable throwable);

        void onShowProgressDialog();

        void onDismissProgressDialog();

        void onGetHotProblemSuccess(List<HotProblemListRes.DataBean.HotProblemVo> hotProblemVoList);

        void onGetHotProblemFailure(Throwable throwable);
    }

    public interface Presenter<V extends MvpView> extends MvpPresenter<V> {
        void getOrderDetail(String api, long orderId);

        void cancelOrder(String api, long orderId);

        void changeDeliveryAddress(String api, long orderId, long addressId);

        void getHotProblem(int orderStatus);
    }
}
