/*
 * Reports whether the device is online and, for the active connection, a coarse kind: none, Wi-Fi,
 * or a mobile generation read from the connection's subtype.
 */
package com.zaltenex.newclass.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * The kind of network the device is connected through.
 */
public class Network {

    public enum Type {
        NO_NET, WIFI, G2, G3, G4, G5
    }

    public static boolean isNetConnected(Context context) {
        return com.lorlanex.android.platform.utils.NetworkUtils.isNetworkAvailable(context);
    }

    /**
     * Each of these gives NO_NET: a null context, a missing connectivity service, no active
     * network, or one not yet connected. Only after these checks is Wi-Fi or the mobile subtype
     * looked at.
     */
    public static Type getConnectedNetworkType(Context context) {
        if (context == null) {
            return Type.NO_NET;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
        if (info == null || !info.isConnected()) {
            return Type.NO_NET;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return Type.WIFI;
        }
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return Type.G2;
            case TelephonyManager.NETWORK_TYPE_LTE:
                return Type.G4;
            case TelephonyManager.NETWORK_TYPE_NR:
                return Type.G5;
            // Every subtype not named above lands here, so an unrecognised mobile subtype reads as
            // G3.
            default:
                return Type.G3;
        }
    }
}
