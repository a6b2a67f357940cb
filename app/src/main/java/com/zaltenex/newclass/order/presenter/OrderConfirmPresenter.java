/*
 * Drives the order-confirmation screen: each public method starts one RxJava request through the
 * order API, runs it off the main thread, and reports the outcome to the attached view on the main
 * thread. Every subscriber checks isActive() before touching the view, so results that arrive
 * after the view is detached are dropped. A response that arrives but reports failure is wrapped
 * in an HqException and sent to the same failure callback as a transport error. Order creation can
 * be chained after a group-buy check or an add-to-cart call, and a successful order for
 * fund-supervised goods is followed by a synchronous call that saves the agreement for that order.
 * Several calls show a progress dialog when subscribed and dismiss it once a result or error is
 * delivered; the cart-item and lookup calls report without one.
 */
package com.zaltenex.newclass.order.presenter;

import com.edu24.data.server.entity.UserAddressDetailBean;
import com.edu24.data.server.goodsdetail.entity.GoodsPintuanCheckInfo;
import com.edu24.data.server.goodsdetail.entity.LiveReferParams;
import com.edu24.data.server.goodsdetail.response.GoodsPintuanCheckRes;
import com.edu24.data.server.response.BooleanRes;
import com.edu24.data.server.response.GoodsCouponListRes;
import com.edu24.data.server.response.UserAddressDetailListRes;
import com.zaltenex.newclass.order.IPackageViewListener;
import com.zaltenex.newclass.order.data.repository.OrderApiFactory;
import com.zaltenex.newclass.pay.data.entity.CartGroupInfo;
import com.zaltenex.newclass.pay.data.entity.OrderUploadGoodsInfo;
import com.zaltenex.newclass.pay.data.response.ApplyRes;
import com.zaltenex.newclass.pay.data.response.CartGroupInfoRes;
import com.zaltenex.newclass.pay.data.response.CartGroupPriceRes;
import com.zaltenex.newclass.pay.data.response.CreateOrderRes;
import com.zaltenex.newclass.protocol.funsupervision.data.api.FunSuperVisionApiFactory;
import com.google.gson.Gson;
import com.lorlanex.android.platform.exception.HqException;
import com.lorlanex.android.platform.mvp.BaseMvpPresenter;
import com.lorlanex.android.platform.server.BaseRes;
import com.lorlanex.android.service.ServiceFactory;

import java.io.IOException;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Describe:订单确认相关逻辑presenter
 */

public class OrderConfirmPresenter extends BaseMvpPresenter<OrderConfirmContract.View> implements OrderConfirmContract.Presenter<OrderConfirmContract.View> {

    private static final String ERROR_CHECK_PINGTUANID_FAILED = "error_check_pingtuanid_failed";
    private static final String ERROR_CAN_TUAN_FAILED = "error_can_tuan_failed";

    /**
     * Loads the cart group's goods for the confirmation screen. Each referral field is read from
     * liveReferParams only when it is non-null; otherwise null is sent for all four, so a call
     * with no live-lesson referral still works.
     */
    @Override
    public void getCartGroupGoods(String token, int groupId, String goodsId, LiveReferParams liveReferParams) {
        OrderApiFactory.getInstance().getIOrderApi()
                .getCartGroupGoodsList(token, groupId, goodsId,
                        liveReferParams != null ? liveReferParams.getReferCourselessonID() : null,
                        liveReferParams != null ? liveReferParams.getReferCourselessonName() : null,
                        liveReferParams != null ? liveReferParams.getReferclassID() : null,
                        liveReferParams != null ? liveReferParams.getReferclassName() : null)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    // This action sits between subscribeOn(io) and subscribeOn(mainThread). In
                    // RxJava 1 the subscribeOn nearest the source decides where the request runs,
                    // while this action runs on the thread picked by the later subscribeOn, so the
                    // dialog opens on the main thread before the network work starts on io.
                    @Override
                    public void call() {
                        if (isActive()) {
                            getMvpView().onShowProgressDialog("获取商品信息");
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CartGroupInfoRes>() {

                    // Nothing to do here: the dialog is dismissed in onNext or onError, whichever
                    // arrives.
                    @Override
                    public void onCompleted() {

                    }

                    // Covers transport and parsing errors; onNext will not run, so the dialog must
                    // be dismissed here as well.
                    @Override
                    public void onError(Throwable e) {
                        if (isActive()) {
                            getMvpView().onDismissProgressDialog();
                            getMvpView().onGetCartGroupGoodsFailure(e);
                        }
                    }

                    @Override
                    public void onNext(CartGroupInfoRes cartGroupInfoRes) {
                        // The response may arrive after the view has been detached, so
                        // getMvpView() is only used once isActive() passes.
                        if (isActive()) {
                            getMvpView().onDismissProgressDialog();
                            // An unsuccessful response carries its reason in mStatus.msg; wrapping
                            // it in an HqException lets the view treat it like any other failure.
                            if (cartGroupInfoRes.isSuccessful()) {
                                getMvpView().onGetCartGroupGoodsSuccess(cartGroupInfoRes.data);
                            } else {
                                getMvpView().onGetCartGroupGoodsFailure(new HqException(cartGroupInfoRes.mStatus.msg));
                            }
                        }
                    }
                });
    }

    /**
     * Recomputes the group total for the chosen address, coupon code, card ids and gift settings.
     * It follows the same dialog and callback pattern as getCartGroupGoods, with results going to
     * the price callbacks. All arguments are forwarded unchanged, so the caller decides what an
     * empty coupon or card list means.
     */
    @Override
    public void getCartGroupPrice(String token, long addrId, String couponCode, String cardIds, long groupId, String giftSettingIds) {
        OrderApiFactory.getInstance().getIOrderApi()
                .getCartGroupTotalPrice(token, addrId, couponCode, cardIds, groupId, giftSettingIds)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // Opens the dialog on the main thread, as explained for getCartGroupGoods;
                        // skipped if the view is already detached.
                        if (isActive()) {
                            getMvpView().onShowProgressDialog("计算价格中");
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CartGroupPriceRes>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isActive()) {
                            getMvpView().onDismissProgressDialog();
                            getMvpView().onGetCartGroupPriceFailure(e);
                        }
                    }

                    // Dismisses the dialog before routing, so it closes on both the success and
                    // the server-failure path.
                    @Override
                    public void onNext(CartGroupPriceRes cartGroupPriceRes) {
                        if (isActive()) {
                            getMvpView().onDismissProgressDialog();
                            if (cartGroupPriceRes.isSuccessful()) {
                                getMvpView().onGetCartGroupPriceSuccess(cartGroupPriceRes.data);
                            } else {
                                getMvpView().onGetCartGroupPriceFailure(new HqException(cartGroupPriceRes.mStatus.msg));
                            }
                        }
                    }
                });
    }

    /**
     * Public entry for order creation. It always asks createOrderInner to open the progress
     * dialog, unlike checkCanTuanIdAndcreateOrder, which reuses the dialog it already opened.
     */
    @Override
    public void createOrder(String token, int groupId, String cartIds, double useBalance, String code,
                            long consigneeId, long roomId, String source, LiveReferParams liveReferParams,
                            boolean isFundSuperVisionGoods, List<OrderUploadGoodsInfo> uploadGoodsInfoList, Integer isGiftParts,
                            String memberGoodsIds) {
        createOrderInner(token, groupId, cartIds, useBalance, code, consigneeId, roomId,
                source, liveReferParams, isFundSuperVisionGoods, true, uploadGoodsInfoList, isGiftParts,
                memberGoodsIds);
    }

    /**
     * Shared by createOrder and the group-buy path. isShowDialog only controls whether the dialog
     * is opened on subscribe; the subscriber dismisses it on every outcome, so a caller passing
     * false must already be showing it.
     */
    private void createOrderInner(String token, int groupId, String cartIds, double useBalance, String code,
                                  long consigneeId, long roomId, String source, LiveReferParams liveReferParams,
                                  boolean isFundSuperVisionGoods, boolean isShowDialog, List<OrderUploadGoodsInfo> uploadGoodsInfoList,
                                  Integer isGiftParts, String memberGoodsIds) {
        // The goods list is sent as a JSON string and stays null for a null or empty list, so an
        // empty list sends null rather than Gson's "[]".
        String uploadGoodsArrString = null;
        if (uploadGoodsInfoList != null && uploadGoodsInfoList.size() > 0) {
            uploadGoodsArrString = new Gson().toJson(uploadGoodsInfoList);
        }
        // Zero or negative amounts are sent as null: useBalance 0.0 sends null and 12.5 sends
        // 12.5; roomId 0 sends null and 42 sends 42. consigneeId is passed as given.
        OrderApiFactory.getInstance().getIOrderApi()
                .createOrder(token, groupId, cartIds, useBalance > 0 ? useBalance : null, code,
                        consigneeId, roomId > 0 ? roomId : null, source, uploadGoodsArrString, isGiftParts,
                        liveReferParams != null ? liveReferParams.getReferCourselessonID() : null,
                        liveReferParams != null ? liveReferParams.getReferCourselessonName() : null,
                        liveReferParams != null ? liveReferParams.getReferclassID() : null,
                        liveReferParams != null ? liveReferParams.getReferclassName() : null,
                        memberGoodsIds)
                .flatMap(new Func1<CreateOrderRes, Observable<CreateOrderRes>>() {
                    // Runs upstream of observeOn(mainThread), on the thread that delivers the
                    // create-order response, which is where the blocking execute() below happens.
                    // The agreement save runs only for a successful order on fund-supervised
                    // goods, keyed by the new buyOrderId and by the account service's token rather
                    // than the token argument.
                    @Override
                    public Observable<CreateOrderRes> call(CreateOrderRes createOrderRes) {
                        if (createOrderRes.isSuccessful() && isFundSuperVisionGoods) {
                            try {
                                BooleanRes funSuperVisionBooleanRes = FunSuperVisionApiFactory.getInstance()
                                        .getIFundSupervisionJApi()
                                        .saveOrderFundSupervisionProtocolAgreementSyn(ServiceFactory.getAccountService().getHqToken(),
                                                createOrderRes.data.buyOrderId)
                                        .execute()
                                        .body();
                            } catch (IOException e) {
                                // An IOException from the agreement save is only logged and the
                                // order response is still emitted, so the view sees the order's
                                // own result; exceptions of other types are not caught here and
                                // reach onError.
                                e.printStackTrace();
                            }
                        }
                        return Observable.just(createOrderRes);
                    }
                })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // isActive() is still checked because the view can be detached between the
                        // call and the subscription.
                        if (isActive() && isShowDialog) {
                            getMvpView().onShowProgressDialog();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CreateOrderRes>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isActive()) {
                            getMvpView().onDismissProgressDialog();
                            getMvpView().onCreateOrderFailure(e);
                        }
                    }

                    // Uses getMessage() for the failure text, where the goods and price lookups
                    // read mStatus.msg.
                    @Override
                    public void onNext(CreateOrderRes createOrderRes) {
                        if (isActive()) {
                            getMvpView().onDismissProgressDialog();
                            if (createOrderRes.isSuccessful()) {
                                getMvpView().onCreateOrderSuccess(createOrderRes.data);
                            } else {
                                getMvpView().onCreateOrderFailure(new HqException(createOrderRes.getMessage()));
                            }
                        }
                    }
                });
    }

    /**
     * Checks that the group-buy identified by cantuanId can still be joined before creating the
     * order. The dialog opened here stays up on the joinable path and is dismissed by
     * createOrderInner's subscriber; every other path dismisses it in this subscriber.
     */
    @Override
    public void checkCanTuanIdAndcreateOrder(final String token, final int groupId, final String cartIds, final double useBalance, final String code,
                                             final long consigneeId, long cantuanId, final long roomId, final String source, final LiveReferParams liveReferParams,
                                             final boolean isFundSuperVisionGoods) {
        OrderApiFactory.getInstance().getIOrderApi()
                .canTuan(token, cantuanId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (isActive()) {
                            getMvpView().onShowProgressDialog();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GoodsPintuanCheckRes>() {

                    @Override
                    public void onCompleted() {

                    }

                    // No check result exists on a transport error, so the info argument is null.
                    @Override
                    public void onError(Throwable e) {
                        if (isActive()) {
                            getMvpView().onDismissProgressDialog();
                            getMvpView().onCanTuanFailed(e, null);
                        }
                    }

                    // Unlike the other subscribers, this one does not dismiss the dialog up front,
                    // because on the joinable path it must stay open for the order request.
                    @Override
                    public void onNext(GoodsPintuanCheckRes goodsPintuanCheckRes) {
                        if (isActive()) {
                            // Three outcomes: joinable, so the order is created with no upload
                            // goods, gift flag or member goods ids; a readable check that is not
                            // joinable, reported with its info object; or an unsuccessful or empty
                            // response, reported with null info.
                            if (goodsPintuanCheckRes.isSuccessful() && goodsPintuanCheckRes.getData() != null) {
                                GoodsPintuanCheckInfo info = goodsPintuanCheckRes.getData();
                                if (info.isCanTuanAvailable()) {
                                    // the progress dialog is already showing, so the inner call must not show it again
                                    createOrderInner(token, groupId, cartIds, useBalance, code, consigneeId, roomId,
                                            source, liveReferParams, isFundSuperVisionGoods, false, null, null, null);
                                } else {
                                    getMvpView().onDismissProgressDialog();
                                    getMvpView().onCanTuanFailed(new HqException(info.getMessage()), info);
                                }
                            } else {
                                getMvpView().onDismissProgressDialog();
                                getMvpView().onCanTuanFailed(new HqException(goodsPintuanCheckRes.getMessage()), null);
                            }
                        }
                    }
                });
    }

    /**
     * Fetches the coupons that apply to goodsIds for the given amount, passing a fixed client
     * string. No dialog is shown; results go straight to the coupon callbacks.
     */
    @Override
    public void getAvailableCoupon(String token, double amount, String goodsIds) {
        OrderApiFactory.getInstance().getIOrderApi()
                .getCouponByGoods(token, goodsIds, amount, "terminal_app_android")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GoodsCouponListRes>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isActive()) {
                            getMvpView().onGetCouponFailure(e);
                        }
                    }

                    @Override
                    public void onNext(GoodsCouponListRes availableCouponListRes) {
                        if (isActive()) {
                            if (availableCouponListRes.isSuccessful()) {
                                getMvpView().onGetCouponSuccess(availableCouponListRes.getData());
                            } else {
                                getMvpView().onGetCouponFailure(new HqException(availableCouponListRes.mStatus.msg));
                            }
                        }
                    }
                });
    }

    /**
     * Fetches the user's addresses and reports one of them as the address to use. No dialog is
     * shown.
     */
    @Override
    public void getUserAddress(String token) {
        OrderApiFactory.getInstance().getIOrderApi()
                .getUserAddressDetailList(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserAddressDetailListRes>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isActive()) {
                            getMvpView().onGetUserAddressFailure(e);
                        }
                    }

                    @Override
                    public void onNext(UserAddressDetailListRes userAddressDetailListRes) {
                        if (isActive()) {
                            if (userAddressDetailListRes.isSuccessful()) {
                                // Takes the first entry if it is the default, otherwise the first
                                // default found by scanning the whole list, and keeps the first
                                // entry when none is default. For example [A, B default, C
                                // default] gives B, and [A, B] with no default gives A.
                                UserAddressDetailBean useAddress = userAddressDetailListRes.data.get(0);
                                if (useAddress.isDefault()) {
                                    getMvpView().onGetUserAddressSuccess(useAddress);
                                } else {
                                    for (UserAddressDetailBean op : userAddressDetailListRes.data) {
                                        if (op.isDefault()) {
                                            useAddress = op;
                                            break;
                                        }
                                    }
                                    getMvpView().onGetUserAddressSuccess(useAddress);
                                }
                            } else {
                                getMvpView().onGetUserAddressFailure(new HqException(userAddressDetailListRes.mStatus.msg));
                            }
                        }
                    }
                });
    }

    /**
     * Loads the proxy-sign application data for one goods item. goodsInfo.id, and on success
     * cartId, are passed back with the result to identify which item it belongs to.
     */
    @Override
    public void getApply(final CartGroupInfo.CartInfoBean.CartListBean.GoodsBean goodsInfo) {
        // A non-positive couponGoodsSettingId is sent as 0 and a non-positive source as null:
        // setting 5 sends 5 and -1 sends 0; source 0 sends null. The same mapping is used by the
        // other cart-item calls below.
        OrderApiFactory.getInstance().getIOrderApi()
                .getApply(goodsInfo.id, goodsInfo.cartId,
                        goodsInfo.couponGoodsSettingId > 0 ? goodsInfo.couponGoodsSettingId : 0,
                        goodsInfo.source > 0 ? goodsInfo.source : null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ApplyRes>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Early return in place of the nested isActive() block used above; nothing
                        // is reported once the view is detached.
                        if (!isActive()) {
                            return;
                        }
                        getMvpView().onGetProxySignDataFailure(e, goodsInfo.id);
                    }

                    @Override
                    public void onNext(ApplyRes applyRes) {
                        if (!isActive()) {
                            return;
                        }
                        // The apply data is read from getData() only after isSuccessful() passes.
                        if (applyRes.isSuccessful()) {
                            getMvpView().onGetProxySignDataSuccess(goodsInfo.id, goodsInfo.cartId,
                                    applyRes.getData().getApplyData());
                        } else {
                            getMvpView().onGetProxySignDataFailure(new HqException(applyRes.getMessage()), goodsInfo.id);
                        }
                    }
                });
    }

    /**
     * Adds a paired item under goodsInfo.parentGoodsId in the given cart. Failures go through
     * onAddApplyToCartFailure, the same callback addApplyToCart uses, while success has its own
     * onAddPairToCartSuccess; iPackageViewListener and the goods id are handed back with either
     * result.
     */
    @Override
    public void addPairsToCart(String token, final CartGroupInfo.CartInfoBean.CartListBean.GoodsBean goodsInfo, final IPackageViewListener iPackageViewListener) {
        OrderApiFactory.getInstance().getIOrderApi()
                .addPairsToCart(token, goodsInfo.id, goodsInfo.parentGoodsId, goodsInfo.cartId,
                        goodsInfo.couponGoodsSettingId > 0 ? goodsInfo.couponGoodsSettingId : 0,
                        goodsInfo.source > 0 ? goodsInfo.source : null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!isActive()) {
                            return;
                        }
                        getMvpView().onAddApplyToCartFailure(e, iPackageViewListener, goodsInfo.id);
                    }

                    @Override
                    public void onNext(BaseRes baseRes) {
                        if (!isActive()) {
                            return;
                        }
                        // Server-side failure and transport failure end in the same callback,
                        // distinguished only by the exception passed.
                        if (baseRes.isSuccessful()) {
                            getMvpView().onAddPairToCartSuccess(iPackageViewListener, goodsInfo.id);
                        } else {
                            getMvpView().onAddApplyToCartFailure(new HqException(baseRes.getMessage()), iPackageViewListener, goodsInfo.id);
                        }
                    }
                });
    }

    /**
     * Removes a goods item from the cart. isProxySignPackage is sent as 4 when true and 1 when
     * false, and isDelApply as 1 or 0; isDelApply is also passed back in both callbacks, so the
     * view can tell which kind of removal finished.
     */
    @Override
    public void delCartDetail(String token, final CartGroupInfo.CartInfoBean.CartListBean.GoodsBean goodsInfo, boolean isProxySignPackage,
                              final boolean isDelApply, final IPackageViewListener iPackageViewListener) {
        OrderApiFactory.getInstance().getIOrderApi()
                .delCartDetail(token, goodsInfo.id, goodsInfo.parentGoodsId, goodsInfo.cartId,
                        isProxySignPackage ? 4 : 1, isDelApply ? 1 : 0,
                        goodsInfo.couponGoodsSettingId > 0 ? goodsInfo.couponGoodsSettingId : 0,
                        goodsInfo.source > 0 ? goodsInfo.source : null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseRes>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!isActive()) {
                            return;
                        }
                        getMvpView().onDelCartDetailFailure(e, iPackageViewListener, goodsInfo.id, isDelApply);
                    }

                    @Override
                    public void onNext(BaseRes baseRes) {
                        if (!isActive()) {
                            return;
                        }
                        // A successful BaseRes carries no data; success is judged only by
                        // isSuccessful().
                        if (baseRes.isSuccessful()) {
                            getMvpView().onDelCartDetailSuccess(iPackageViewListener, goodsInfo.id, isDelApply);
                        } else {
                            getMvpView().onDelCartDetailFailure(new HqException(baseRes.getMessage()), iPackageViewListener, goodsInfo.id, isDelApply);
                        }
                    }
                });
    }

    /**
     * Submits the application form with the cart item. isEdit is sent as 1 or 0 and the last
     * argument is always 8; province, city and exam date are sent both as text and as ids. The
     * goods-id mapping matches getApply.
     */
    @Override
    public void addApplyToCart(String token, final CartGroupInfo.CartInfoBean.CartListBean.GoodsBean goodsInfo, String username,
                               String telephone, String email, String price, String province, String city, String examdate,
                               int provinceId, int cityId, int examdateId, boolean isEdit, final IPackageViewListener iPackageViewListener) {
        OrderApiFactory.getInstance().getIOrderApi()
                .addApplyToCart(token, goodsInfo.cartId, goodsInfo.parentGoodsId, goodsInfo.id,
                        goodsInfo.couponGoodsSettingId > 0 ? goodsInfo.couponGoodsSettingId : 0, goodsInfo.source > 0 ? goodsInfo.source : null,
                        username, telephone, email, price, province, city, examdate, provinceId, cityId, examdateId, isEdit ? 1 : 0, 8)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseRes>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!isActive()) {
                            return;
                        }
                        getMvpView().onAddApplyToCartFailure(e, iPackageViewListener, goodsInfo.id);
                    }

                    @Override
                    public void onNext(BaseRes baseRes) {
                        if (!isActive()) {
                            return;
                        }
                        // Success and failure both hand back iPackageViewListener and the goods id
                        // along with the result.
                        if (baseRes.isSuccessful()) {
                            getMvpView().onAddApplyToCartSuccess(iPackageViewListener, goodsInfo.id);
                        } else {
                            getMvpView().onAddApplyToCartFailure(new HqException(baseRes.getMessage()), iPackageViewListener, goodsInfo.id);
                        }
                    }
                });
    }

    /**
     * Adds goodsId to the cart and then, in the same chain, creates the order synchronously, so
     * the view sees one dialog and one result. The subscription is added to the view's
     * CompositeSubscription so it can be unsubscribed with the view's others; when the view or
     * that container is null nothing is started and no callback fires.
     */
    @Override
    public void addToCartAndCreateOrder(final String token, String goodsId, final int groupId, final int activityId, final String cartIds,
                                        final double useBalance, final String couponCode, final long addrId, final long roomId,
                                        final String source, final LiveReferParams liveReferParams) {
        if (getMvpView() == null ||
                getMvpView().getCompositeSubscription() == null) {
            return;
        }
        getMvpView().getCompositeSubscription().add(OrderApiFactory.getInstance().getIOrderApi()
                .addToCart(token, goodsId, groupId, activityId, null, null, null,
                        liveReferParams != null ? liveReferParams.getReferCourselessonID() : null,
                        liveReferParams != null ? liveReferParams.getReferCourselessonName() : null,
                        liveReferParams != null ? liveReferParams.getReferclassID() : null,
                        liveReferParams != null ? liveReferParams.getReferclassName() : null)
                .flatMap(new Func1<BaseRes, Observable<CreateOrderRes>>() {
                    // If the add-to-cart response is null or unsuccessful, no order is requested
                    // and result stays null. Unlike createOrderInner, a non-positive addrId is
                    // also sent as null, and upload goods, gift flag and member goods ids are
                    // always null.
                    @Override
                    public Observable<CreateOrderRes> call(BaseRes baseRes) {
                        Exception exception = null;
                        CreateOrderRes result = null;
                        if (baseRes != null && baseRes.isSuccessful()) {
                            try {
                                result = OrderApiFactory.getInstance().getIOrderApi()
                                        .createOrderSyn(token, groupId, cartIds, useBalance > 0 ? useBalance : null, couponCode,
                                                addrId > 0 ? addrId : null, roomId > 0 ? roomId : null,
                                                source, null, null,
                                                liveReferParams != null ? liveReferParams.getReferCourselessonID() : null,
                                                liveReferParams != null ? liveReferParams.getReferCourselessonName() : null,
                                                liveReferParams != null ? liveReferParams.getReferclassID() : null,
                                                liveReferParams != null ? liveReferParams.getReferclassName() : null, null)
                                        .execute()
                                        .body();
                            } catch (Exception e) {
                                // Any exception from the synchronous call is kept so it can be
                                // emitted as an error instead of being thrown out of the flatMap.
                                exception = e;
                                e.printStackTrace();
                            }
                        }
                        // The exception is checked before result because result is also null when
                        // the call threw; without this order a failed request would look like an
                        // empty success.
                        if (exception != null) {
                            return Observable.error(exception);
                        }
                        return Observable.just(result);
                    }
                })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (isActive()) {
                            getMvpView().onShowProgressDialog();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CreateOrderRes>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isActive()) {
                            getMvpView().onDismissProgressDialog();
                            getMvpView().onCreateOrderFailure(e);
                        }
                    }

                    @Override
                    public void onNext(CreateOrderRes createOrderRes) {
                        if (isActive()) {
                            getMvpView().onDismissProgressDialog();
                            // Null means the add-to-cart step failed or the synchronous call
                            // returned no body, which Retrofit's body() does for a non-2xx
                            // response; both end in the generic failure message.
                            if (createOrderRes != null) {
                                if (createOrderRes.isSuccessful()) {
                                    getMvpView().onCreateOrderSuccess(createOrderRes.data);
                                } else {
                                    getMvpView().onCreateOrderFailure(new HqException(createOrderRes.getMessage()));
                                }
                            } else {
                                getMvpView().onCreateOrderFailure(new Exception("创建订单失败，请重试"));
                            }
                        }
                    }
                }));
    }

    /**
     * Adds goods to the cart without creating an order, using showLoading and hideLoading instead
     * of the progress dialog. It is tracked in the view's CompositeSubscription and skipped when
     * the view or that container is null.
     */
    @Override
    public void addToCart(final String token, String goods, int groupId, LiveReferParams liveReferParams) {
        if (getMvpView() == null ||
                getMvpView().getCompositeSubscription() == null) {
            return;
        }
        getMvpView().getCompositeSubscription().add(OrderApiFactory.getInstance().getIOrderApi()
                .addToCart(token, goods, groupId,
                        liveReferParams != null ? liveReferParams.getReferCourselessonID() : null,
                        liveReferParams != null ? liveReferParams.getReferCourselessonName() : null,
                        liveReferParams != null ? liveReferParams.getReferclassID() : null,
                        liveReferParams != null ? liveReferParams.getReferclassName() : null)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (isActive()) {
                            getMvpView().showLoading();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseRes>() {
                    // Loading is hidden here rather than in onNext: on success onCompleted follows
                    // onNext, and on failure onError hides it instead.
                    @Override
                    public void onCompleted() {
                        if (isActive()) {
                            getMvpView().hideLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isActive()) {
                            getMvpView().hideLoading();
                            getMvpView().onAddToCartFailure(e);
                        }
                    }

                    @Override
                    public void onNext(BaseRes baseRes) {
                        // Only routes the result; the loading indicator stays until onCompleted.
                        if (isActive()) {
                            if (baseRes.isSuccessful()) {
                                getMvpView().onAddToCartSuccess();
                            } else {
                                getMvpView().onAddToCartFailure(new HqException(baseRes.getMessage()));
                            }
                        }
                    }
                }));
    }

}
