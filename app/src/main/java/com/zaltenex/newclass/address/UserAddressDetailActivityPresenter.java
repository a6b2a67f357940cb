/*
 * Sends an edited or new address with the account token to the order API and reports the outcome
 * to the view. Each request runs its network call on the io scheduler and delivers results on the
 * main thread. It is also added to the CompositeSubscription passed in. The loading view is shown
 * on subscribe and dismissed on completion or error. A server-side failure passes on the server's
 * status message, while an exception passes on fixed text. After a successful add, the new id from
 * the response is written into the same bean before it is handed back.
 */
package com.zaltenex.newclass.address;

import com.edu24.data.server.entity.UserAddressDetailBean;
import com.edu24.data.server.response.CreateAddressRes;
import com.zaltenex.newclass.order.data.repository.OrderApiFactory;
import com.lorlanex.android.platform.server.BaseRes;
import com.lorlanex.android.service.ServiceFactory;
import com.yy.android.educommon.log.YLog;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class UserAddressDetailActivityPresenter implements IUserAddressDetailActivityPresenter {

    /**
     * Supplied by the caller. Every request is added to it so that all of them can be unsubscribed
     * together.
     */
    private CompositeSubscription mCompositeSubscription;
    private IUserAddressDetailActivityView mUserAddressDetailActivityView;

    public UserAddressDetailActivityPresenter(CompositeSubscription compositeSubscription, IUserAddressDetailActivityView userAddressDetailActivityView) {
        mCompositeSubscription = compositeSubscription;
        mUserAddressDetailActivityView = userAddressDetailActivityView;
    }

    @Override
    public void changeUserAddressInfo(UserAddressDetailBean userAddressDetailBean) {
        // The update sends the bean's id to identify the record. Status is passed through as the
        // bean holds it.
        mCompositeSubscription.add(OrderApiFactory.getInstance().getIOrderApi()
                .changeUserAddressDetail(ServiceFactory.getAccountService().getHqToken(),
                        userAddressDetailBean.id,
                        userAddressDetailBean.name, userAddressDetailBean.address, userAddressDetailBean.addressDetail,
                        userAddressDetailBean.provinceId, userAddressDetailBean.cityId, userAddressDetailBean.countyId, userAddressDetailBean.mobile,
                        userAddressDetailBean.status)
        .subscribeOn(Schedulers.io())
        .doOnSubscribe(new Action0() {
            @Override
            public void call() {
                // This runs on the main thread because the subscribeOn(mainThread) placed after
                // doOnSubscribe governs where it fires. The earlier subscribeOn(io) still governs
                // where the network call runs.
                mUserAddressDetailActivityView.showLoadingView();
            }
        })
        .subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<BaseRes>() {
            @Override
            public void onCompleted() {
                // For a single response, onCompleted follows onNext, so the dialog is dismissed
                // after the result callback has run.
                mUserAddressDetailActivityView.dissLoadingView();
            }

            @Override
            public void onError(Throwable e) {
                // onCompleted is not called after an error, so the dialog must be dismissed here
                // too.
                YLog.error(this,e);
                mUserAddressDetailActivityView.dissLoadingView();
                mUserAddressDetailActivityView.changeUserAddressFailure("修改用户地址失败！");
            }

            @Override
            public void onNext(BaseRes baseRes) {
                // A response can arrive yet report failure. In that case the server's status
                // message is shown instead of the fixed text.
                if(baseRes.isSuccessful()){
                    mUserAddressDetailActivityView.changeUserAddressSuccess();
                }else{
                    mUserAddressDetailActivityView.changeUserAddressFailure(baseRes.mStatus.msg);
                }
            }
        })
        );
    }

    @Override
    public void addUserAddressInfo(UserAddressDetailBean userAddressDetailBean) {
        // The add request sends no id, because the server assigns it.
        mCompositeSubscription.add(OrderApiFactory.getInstance().getIOrderApi()
                .addUserAddressDetail(ServiceFactory.getAccountService().getHqToken(),
                        userAddressDetailBean.name, userAddressDetailBean.address, userAddressDetailBean.addressDetail,
                        userAddressDetailBean.provinceId, userAddressDetailBean.cityId, userAddressDetailBean.countyId, userAddressDetailBean.mobile,
                        userAddressDetailBean.status)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mUserAddressDetailActivityView.showLoadingView();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CreateAddressRes>() {
                    @Override
                    public void onCompleted() {
                        mUserAddressDetailActivityView.dissLoadingView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.error(this,e);
                        mUserAddressDetailActivityView.dissLoadingView();
                        mUserAddressDetailActivityView.addUserAddressFailure("添加用户地址失败！");
                    }

                    @Override
                    public void onNext(CreateAddressRes createAddressRes) {
                        // data is a boxed number narrowed with intValue. If it is null, the bean
                        // keeps whatever id it already had.
                        if(createAddressRes.isSuccessful()){
                            if(createAddressRes.data != null){
                                userAddressDetailBean.id = createAddressRes.data.intValue();
                            }
                            // The caller's own bean, now with its id set, goes back to the view,
                            // which returns it in the result intent.
                            mUserAddressDetailActivityView.addUserAddressSuccess(userAddressDetailBean);
                        }else{
                            mUserAddressDetailActivityView.addUserAddressFailure(createAddressRes.mStatus.msg);
                        }
                    }
                })
        );
    }
}
