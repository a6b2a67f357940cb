/*
 * Router interceptor that gates navigation on a server check of publish permission. It sends the
 * account's HQ token to canPublish on the io scheduler and handles the answer on the main thread.
 * On success callback.onNext lets the request go on. A refusal shows a toast, sets the request's
 * error message and ends routing with code -1. A network error does the same without the toast.
 * Subclasses change only the two message strings.
 */
package com.zaltenex.newclass.discover.util;

import androidx.annotation.NonNull;

import com.edu24.data.DataApiFactory;
import com.edu24.data.server.response.BooleanRes;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.service.ServiceFactory;
import com.sankuai.waimai.router.core.UriCallback;
import com.sankuai.waimai.router.core.UriInterceptor;
import com.sankuai.waimai.router.core.UriRequest;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AuthInterceptor implements UriInterceptor {


    public void intercept(@NonNull final UriRequest request, @NonNull final UriCallback callback) {
        // Routing stays paused until one of the subscriber callbacks calls the callback, so every
        // path below must end in onNext or onComplete.
        DataApiFactory.getInstance().getDiscoverjApi().canPublish(ServiceFactory.getAccountService().getHqToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BooleanRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed call also blocks navigation; the user is not told by toast
                        // here, only through the request's error message.
                        request.setErrorMessage(getErrorTips());
                        callback.onComplete(-1);
                    }

                    @Override
                    public void onNext(BooleanRes booleanRes) {
                        if (booleanRes.isSuccessful()) {
                            callback.onNext(); // can publish
                        } else {
                            ToastUtil.showMessage(request.getContext(), getNoPermissionTips());
                            request.setErrorMessage(getNoPermissionTips());
                            callback.onComplete(-1);
                        }
                    }
                });
    }

    /**
     * Overridden by subclasses such as ForwardAuthInterceptor to give the texts for other actions.
     */
    protected String getErrorTips() {
        return "获取发布权限失败";
    }

    protected String getNoPermissionTips() {
        return "您还没有发布权限哦";
    }
}
