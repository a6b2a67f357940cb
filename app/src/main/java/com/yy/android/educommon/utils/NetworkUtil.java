/*
 * Answers whether the device has an active network. A missing context or connectivity service
 * counts as offline.
 */
package com.yy.android.educommon.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Network state. */
public final class NetworkUtil {

    private NetworkUtil() {
    }

    /** Whether a network is connected (or connecting). */
    @SuppressWarnings("deprecation")
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // A network that is still connecting counts as available, so callers may see true before
        // traffic can flow.
        return info != null && info.isConnectedOrConnecting();
    }
}
