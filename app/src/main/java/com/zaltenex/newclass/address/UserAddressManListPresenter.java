/*
 * Drives a user's address list screen: each public method starts one request through the order
 * API, passing the account service's token, and reports the outcome to the view it was built with.
 * Every request does its network work on the IO scheduler and delivers results on the Android main
 * thread. Each subscription is added to the shared CompositeSubscription, so its owner can cancel
 * all pending requests at once. The view is told to show and dismiss loading around each request.
 * It then gets a success or failure callback, chosen from the response's isSuccessful flag or from
 * an error.
 */
package com.zaltenex.newclass.address;

import com.edu24.data.server.entity.UserAddressDetailBean;
import com.edu24.data.server.response.UserAddressDetailListRes;
import com.zaltenex.newclass.order.data.repository.OrderApiFactory;
import com.lorlanex.android.platform.server.BaseRes;
import com.lorlanex.android.service.ServiceFactory;
import com.yy.android.educommon.log.YLog;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class UserAddressManListPresenter implements IUserAddressManListPresenter
{
    /**
     * Both fields come from the caller and the presenter keeps no other state, so every callback
     * goes to this view and every request is tied to this subscription set.
     */
    private IUserAddressManListView mUserAddressManListView;
    private CompositeSubscription mCompositeSubscription;

    public UserAddressManListPresenter(IUserAddressManListView userAddressManListView, CompositeSubscription compositeSubscription)
    {
        mUserAddressManListView = userAddressManListView;
        mCompositeSubscription = compositeSubscription;
    }

    @Override
    public void getUserAddress(boolean isShowloading)
    {
        // The loading view is dismissed in onNext and onError rather than onCompleted. It
        // therefore closes whether the reply succeeds, reports a server-side failure or ends in an
        // exception.
        mCompositeSubscription.add(OrderApiFactory.getInstance().getIOrderApi()
                .getUserAddressDetailList(ServiceFactory.getAccountService().getHqToken())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // This runs on the main thread because the subscribeOn after this
                        // doOnSubscribe sets where subscription side effects happen, while the
                        // earlier subscribeOn(io) keeps the network call off the UI thread.
                        mUserAddressManListView.showLoadingView(false);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserAddressDetailListRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.error(this, e);
                        mUserAddressManListView.dismissLoadingView(false);
                        mUserAddressManListView.onLoadUserAddressFailure();
                    }

                    @Override
                    public void onNext(UserAddressDetailListRes userAddressDetailListRes) {
                        mUserAddressManListView.dismissLoadingView(false);
                        if(userAddressDetailListRes.isSuccessful())
                        {
                            mUserAddressManListView.onLoadUserAddressListSuccess(userAddressDetailListRes.data);
                        }
                        else
                        {
                            // A reply that arrives but is not successful goes to the code-specific
                            // failure callback with the server's status message, kept apart from
                            // onLoadUserAddressFailure, which is used for exceptions.
                            mUserAddressManListView.onLoadUserAddressFailureWithCode(userAddressDetailListRes.mStatus.msg);
                        }
                    }
                }));
    }

    @Override
    public void updateUserAddressDefaultState(UserAddressDetailBean userAddressDetailBean) {
        // Sends the whole bean back as an address change, field by field and including its status,
        // and on a successful reply hands the same bean to the view. A non-successful reply or an
        // exception only dismisses the loading view, with no failure callback.
        mCompositeSubscription.add(OrderApiFactory.getInstance().getIOrderApi()
                .changeUserAddressDetail(ServiceFactory.getAccountService().getHqToken(),
                        userAddressDetailBean.id, userAddressDetailBean.name,
                        userAddressDetailBean.address, userAddressDetailBean.addressDetail,
                        userAddressDetailBean.provinceId, userAddressDetailBean.cityId,
                        userAddressDetailBean.countyId, userAddressDetailBean.mobile, userAddressDetailBean.status)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mUserAddressManListView.showLoadingView(true);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseRes>() {
                    @Override
                    public void onCompleted() {
                        // Dismissal sits in onCompleted and onError, which are mutually exclusive
                        // in Rx, so the loading view closes exactly once per request.
                        mUserAddressManListView.dismissLoadingView(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.error(this, e);
                        mUserAddressManListView.dismissLoadingView(true);
                    }

                    @Override
                    public void onNext(BaseRes baseRes) {
                        if(baseRes.isSuccessful())
                        {
                            mUserAddressManListView.onSetupUserAddressDefaultSuccess(userAddressDetailBean);
                        }
                    }
                }));
    }

    @Override
    public void setDefaultAddressDetail(long addressId) {
        // Marks one address, by id, as the default. Unlike the update path, both a non-successful
        // reply and an exception reach onSetupUserAddressDefaultFailure, so the view hears of
        // every outcome.
        mCompositeSubscription.add(OrderApiFactory.getInstance().getIOrderApi()
                .setDefaultAddress(ServiceFactory.getAccountService().getHqToken()
                        , addressId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mUserAddressManListView.showLoadingView(true);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseRes>() {
                    @Override
                    public void onCompleted() {
                        mUserAddressManListView.dismissLoadingView(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.error(this, e);
                        mUserAddressManListView.dismissLoadingView(true);
                        mUserAddressManListView.onSetupUserAddressDefaultFailure();
                    }

                    @Override
                    public void onNext(BaseRes baseRes) {
                        if(baseRes.isSuccessful())
                        {
                            mUserAddressManListView.onSetUserDefaultAddressSuccess();
                        }
                        else
                        {
                            mUserAddressManListView.onSetupUserAddressDefaultFailure();
                        }
                    }
                }));
    }

    @Override
    public void deleteUserAddress(long userAddressId) {
        // Deletes by id, and only a successful reply produces a callback. An unsuccessful reply or
        // an error just closes the loading view, so any list change should wait for
        // onDeleteUserAddressSuccess.
        mCompositeSubscription.add(OrderApiFactory.getInstance().getIOrderApi()
                .deleteUserAddress(ServiceFactory.getAccountService().getHqToken()
                        , userAddressId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mUserAddressManListView.showLoadingView(true);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseRes>() {
                    @Override
                    public void onCompleted() {
                        mUserAddressManListView.dismissLoadingView(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.error(this, e);
                        mUserAddressManListView.dismissLoadingView(true);
                    }

                    @Override
                    public void onNext(BaseRes baseRes) {
                        if(baseRes.isSuccessful())
                        {
                            mUserAddressManListView.onDeleteUserAddressSuccess();
                        }
                    }
                }));
    }
}
