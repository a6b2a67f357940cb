package com.lorlanex.android.platform.utils;

import android.net.Uri;

/**
 * Reading app links: numeric query parameters (0 when missing or not a number), and https to http.
 */
public class UriUtils {

    public static int getIntQueryParameter(Uri uri, String key) {
        try {
            String value = uri.getQueryParameter(key);
            return value == null ? 0 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static long getLongQueryParameter(Uri uri, String key) {
        try {
            String value = uri.getQueryParameter(key);
            return value == null ? 0 : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The same address over http (for a setting that falls back from https). */
    public static String changeToHttp(String url) {
        if (url != null && url.startsWith("https://")) {
            return "http://" + url.substring("https://".length());
        }
        return url;
    }
}
