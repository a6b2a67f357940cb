package com.lorlanex.android.account.util;

import android.content.Context;

/** What the account module keeps about this device's sign-ins. */
public final class AccountPrefUtils {

    /** The account service keeps its sign-in in the same file and sets KEY_LOGGED on each sign-in. */
    public static final String PREFS = "account";
    public static final String KEY_LOGGED = "logged";

    private AccountPrefUtils() {
    }

    /** Whether a user has signed in on this device before (kept after sign-out). */
    public static boolean isLogged(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_LOGGED, false);
    }
}
