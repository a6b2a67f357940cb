package com.zaltenex.newclass.discover.util;

import com.lorlanex.android.service.ServiceFactory;
import com.lorlanex.android.service.account.IAccountService;

/**
 * The signed-in user as discover reads it, from the account service: id, the token its requests
 * carry (authorization), names and avatar.
 */
public class DiscoverUserHelper {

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

    public static String getName() {
        return account().getName();
    }

    public static String getNickname() {
        return account().getNickName();
    }

    public static String getAvatar() {
        return account().getAvatarUrl();
    }
}
