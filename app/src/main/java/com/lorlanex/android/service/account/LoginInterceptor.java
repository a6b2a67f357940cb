package com.lorlanex.android.service.account;

import androidx.annotation.NonNull;

import com.lorlanex.android.service.AppRouter;
import com.lorlanex.android.service.ServiceFactory;
import com.sankuai.waimai.router.core.UriCallback;
import com.sankuai.waimai.router.core.UriInterceptor;
import com.sankuai.waimai.router.core.UriRequest;
import com.zaltenex.newclass.service.AccountServiceImpl;

/**
 * Lets a route go on only for a signed-in user. A signed-out user is sent to sign in; the route
 * goes on once the sign-in succeeds, and stops (403) when it is left without signing in.
 */
public class LoginInterceptor implements UriInterceptor {

    /** The result code of a route stopped because the user did not sign in. */
    public static final int CODE_NOT_SIGNED_IN = 403;

    @Override
    public void intercept(@NonNull UriRequest request, @NonNull UriCallback callback) {
        AccountServiceImpl account = ServiceFactory.getAppAccountService();
        if (account.isLogin()) {
            callback.onNext();
            return;
        }
        account.addLoginObserver(new AccountServiceImpl.LoginObserver() {
            @Override
            public void onLoginSuccess() {
                callback.onNext();
            }

            @Override
            public void onLoginCancel() {
                request.setErrorMessage("sign-in cancelled");
                callback.onComplete(CODE_NOT_SIGNED_IN);
            }
        });
        AppRouter.startAccountPhoneLogin(request.getContext());
    }
}
