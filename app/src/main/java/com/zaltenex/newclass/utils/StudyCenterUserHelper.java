package com.zaltenex.newclass.utils;

import com.lorlanex.android.service.ServiceFactory;
import com.lorlanex.android.service.account.IAccountService;

/**
 * The signed-in user as the study center reads it, from the account service: id, the token its
 * requests carry (authorization), names, avatar and phone; 0 or "" when signed out.
 */
public class StudyCenterUserHelper {

    private static IAccountService account() {
        return ServiceFactory.getAccountService();
    }

    public static boolean isLogined() {
        return account().isLogin();
    }

    public static long getUserId() {
        return account().getUid();
    }

    public static String getAuthorization() {
        return account().getHqToken();
    }

    /** The token of the calls that ask for the user's secure token: the sign-in token. */
    public static String getUserSecToken() {
        return account().getHqToken();
    }

    public static String getName() {
        return account().getName();
    }

    /** The account's name (shown where the user has no nickname). */
    public static String getAccountName() {
        return account().getName();
    }

    public static String getNickname() {
        return account().getNickName();
    }

    public static String getAvatar() {
        return account().getAvatarUrl();
    }

    /** The phone number bound to the account, "" when none. */
    public static String getPhone() {
        return account().getPhone();
    }
}
