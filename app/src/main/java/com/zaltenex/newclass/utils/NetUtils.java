/*
 * Static wrappers over Network that report whether a connection exists and which type it is.
 */
package com.zaltenex.newclass.utils;

import android.content.Context;

/**
 * 网络工具类
 */
public class NetUtils {
    /**
     * @see Network#isNetConnected(Context)
     */
    public static boolean isNetConnected(Context context) {
        return Network.isNetConnected(context);
    }

    /**
     * @see Network#getConnectedNetworkType(Context)
     */
    public static boolean isWifiConnected(Context context) {
        // Each check fetches the type anew and compares it with one Network.Type constant, so two
        // checks in a row can disagree if the connection changes between them.
        return getConnectedNetworkType(context) == Network.Type.WIFI;
    }

    /**
     * @see Network#getConnectedNetworkType(Context)
     */
    public static boolean is3GConnected(Context context) {
        return getConnectedNetworkType(context) == Network.Type.G3;
    }

    /**
     * @see Network#getConnectedNetworkType(Context)
     */
    public static boolean is2GConnected(Context context) {
        return getConnectedNetworkType(context) == Network.Type.G2;
    }

    /**
     * @see Network#getConnectedNetworkType(Context)
     */
    public static Network.Type getConnectedNetworkType(Context context) {
        return Network.getConnectedNetworkType(context);
    }
}
