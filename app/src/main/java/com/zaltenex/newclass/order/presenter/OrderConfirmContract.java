/*
 * Declares the contract between the order-confirmation screen and its presenter. The presenter
 * side lists the requests the screen can start: loading cart group goods and price, coupons, the
 * user address and proxy-sign data, adding or removing cart entries, and creating an order, either
 * directly, after a check, or together with an add-to-cart. The view side lists the callbacks that
 * receive those results. Most results come back as a success/failure pair, with the parsed entity
 * or the Throwable. The package-level cart callbacks hand back the IPackageViewListener and
 * packageGoodsId, so the view can tell which package a result belongs to.
 */
package com.zaltenex.newclass.order.presenter;

import com.edu24.data.server.entity.UserAddressDetailBean;
import com.edu24.data.server.goodsdetail.entity.GoodsPintuanCheckInfo;
import com.edu24.data.server.goodsdetail.entity.LiveReferParams;
import com.edu24.data.server.response.GoodsCouponListRes;
import com.zaltenex.newclass.order.IPackageViewListener;
import com.zaltenex.newclass.pay.data.entity.ApplyDataBean;
import com.zaltenex.newclass.pay.data.entity.CartGroupInfo;
import com.zaltenex.newclass.pay.data.entity.CartGroupPrice;
import com.zaltenex.newclass.pay.data.entity.OrderUploadGoodsInfo;
import com.zaltenex.newclass.pay.data.response.CreateOrderRes;
import com.lorlanex.android.platform.mvp.MvpPresenter;
import com.lorlanex.android.platform.mvp.MvpView;

import java.util.List;

import rx.subscriptions.CompositeSubscription;

public interface OrderConfirmContract {
    public interface View extends MvpView {

        /**
         * Exposes the view's RxJava CompositeSubscription, a container that unsubscribes
         * everything added to it in one call, so work started through this contract can be tied to
         * the view's lifetime.
         */
        CompositeSubscription getCompositeSubscription();

        void onGetCartGroupGoodsSuccess(CartGroupInfo cartGroupInfo);

        void onGetCartGroupGoodsFailure(Throwable throwable);

        void onGetCartGroupPriceSuccess(CartGroupPrice cartGroupPrice);

        void onGetCartGroupPriceFailure(Throwable throwable);

        void onShowProgressDialog();

        /**
         * Overload that takes the text to show in the dialog.
         */
        void onShowProgressDialog(String text);

        void onDismissProgressDialog();

        void onCreateOrderSuccess(CreateOrderRes.CreateOrderDataBean orderBean);

        void onCreateOrderFailure(Throwable throwable);

        /**
         * Unlike the other failure callbacks, this one also receives a GoodsPintuanCheckInfo, so
         * the view gets the check's details and not only the error.
         */
        void onCanTuanFailed(Throwable throwable, GoodsPintuanCheckInfo goodsPintuanCheckInfo);

        void onGetCouponSuccess(GoodsCouponListRes.CouponListData couponListData);

        void onGetCouponFailure(Throwable throwable);

        void onGetUserAddressSuccess(UserAddressDetailBean userAddressDetailBean);

        void onGetUserAddressFailure(Throwable throwable);

        /**
         * Delivers buttonStatus and the ApplyDataBean list for the package given by
         * packageGoodsId. The failure variant still passes packageGoodsId, so the error can be
         * matched to that package.
         */
        void onGetProxySignDataSuccess(int buttonStatus, int packageGoodsId,
                                       List<ApplyDataBean> cartList);

        void onGetProxySignDataFailure(Throwable throwable, int packageGoodsId);

        /**
         * The cart-edit callbacks return the same listener and package id that the request
         * involved, letting the view update one package view directly.
         */
        void onAddPairToCartSuccess(IPackageViewListener packageViewListener, int packageGoodsId);

        void onAddPairToCartFailure(Throwable throwable, IPackageViewListener packageViewListener,
                                    int packageGoodsId);


        void onAddApplyToCartSuccess(IPackageViewListener packageViewListener, int packageGoodsId);

        void onAddApplyToCartFailure(Throwable throwable,
                                     IPackageViewListener packageViewListener,
                                     int packageGoodsId);

        /**
         * isPairGroupByPid is also a delCartDetail parameter and reappears in both delete
         * callbacks, so the view knows which kind of deletion finished.
         */
        void onDelCartDetailSuccess(IPackageViewListener packageViewListener,
                                    int packageGoodsId,
                                    boolean isPairGroupByPid);

        void onDelCartDetailFailure(Throwable throwable,
                                    IPackageViewListener packageViewListener,
                                    int packageGoodsId,
                                    boolean isPairGroupByPid);

        void onAddToCartFailure(Throwable throwable);

        void onAddToCartSuccess();
    }

    /**
     * Generic over the view type V, so the same contract can be bound to any MvpView
     * implementation.
     */
    public interface Presenter<V extends MvpView> extends MvpPresenter<V> {

        void getCartGroupGoods(String api, int goodsId, String couponCode, LiveReferParams liveReferParams);

        /**
         * Prices the cart given by cartId, applying the coupon, the delivery address and the
         * special activity code.
         */
        void getCartGroupPrice(String apiName,
                               long cartId,
                               String productCode,
                               String couponCode,
                               long addressId,
                               String specialActivityCode);

        /**
         * The client-side goodsPrice and buyDays are sent together with coupon and address.
         * payType is a boxed Integer, so null can be passed when no pay type is given.
         */
        void createOrder(String api,
                         int goodsId,
                         String couponCode,
                         double goodsPrice,
                         String remark,
                         long addressId,
                         long buyDays,
                         String productCode,
                         LiveReferParams liveReferParams,
                         boolean isIdentifyPayType,
                         List<OrderUploadGoodsInfo> orderUploadGoodsInfos,
                         Integer payType,
                         String specialActivityCode);
        /**
         * Compared with createOrder, this takes shareUserId but no productCode, no upload goods
         * list and no payType.
         */
        void checkCanTuanIdAndcreateOrder(String api,
                                          int goodsId,
                                          String couponCode,
                                          double goodsPrice,
                                          String remark,
                                          long addressId,
                                          long buyDays,
                                          long shareUserId,
                                          String specialActivityCode,
                                          LiveReferParams liveReferParams,
                                          boolean isIdentifyPayType);

        void getAvailableCoupon(String api, double goodsPrice, String productCode);

        void getUserAddress(String apiName);

        /**
         * 获取代报名的数据
         */
        void getApply(CartGroupInfo.CartInfoBean.CartListBean.GoodsBean goodsBean);

        /**
         * 把配对商品加入购物车
         */
        void addPairsToCart(String api, CartGroupInfo.CartInfoBean.CartListBean.GoodsBean goodsBean,
                            IPackageViewListener packageViewListener);

        /**
         * Two independent flags: isRefreshCartData, and isPairGroupByPid, which is carried through
         * to the delete callbacks.
         */
        void delCartDetail(String api, CartGroupInfo.CartInfoBean.CartListBean.GoodsBean goodsBean,
                           boolean isRefreshCartData,
                           boolean isPairGroupByPid,
                           IPackageViewListener packageViewListener);

        /**
         * 把代报名数据加入至购物车
         */
        void addApplyToCart(String api,
                            CartGroupInfo.CartInfoBean.CartListBean.GoodsBean goodsBean,
                            String remark,
                            String payType,
                            String useWeixinLive,
                            String sourceType,
                            String sourceName,
                            String sourceRefer,
                            String liveId,
                            int pid,
                            int packageId,
                            int comboId,
                            boolean isRefreshCartData,
                            IPackageViewListener packageViewListener);

        /**
         * Takes kpointClassId and tagId, which no other request in this contract accepts, along
         * with the full set of order fields used by createOrder.
         */
        void addToCartAndCreateOrder(String apiName,
                                     String couponCode,
                                     int goodsId,
                                     int kpointClassId,
                                     String tagId,
                                     double goodsPrice,
                                     String remark,
                                     long addressId,
                                     long buyDays,
                                     String productCode,
                                     LiveReferParams liveReferRes);


        /**
         * Its success callback, onAddToCartSuccess, carries no data.
         */
        void addToCart(String apiName,
                       String couponCode,
                       int goodsId, LiveReferParams mLiveReferParams);
    }
}
