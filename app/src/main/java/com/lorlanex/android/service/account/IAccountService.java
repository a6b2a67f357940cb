package com.lorlanex.android.service.account;

import android.content.Context;

/** The signed-in user and the token the app's requests carry. */
public interface IAccountService {

    boolean isLogin();

    /** The token of the signed-in user; empty when signed out. */
    String getHqToken();

    /** The signed-in user's id; 0 when signed out. */
    long getUid();

    String getName();

    String getNickName();

    String getAvatarUrl();

    /** The phone number bound to the account; empty when none. */
    String getPhone();

    /** Picks the stored sign-in up again (at start), posting the auto-login event when there is one. */
    void autoLogin(Context context);
}
