/*
 * Keeps the last discover feed as a JSON string in a private SharedPreferences file under the key
 * "discover_dynamic". The write uses apply, so it returns before the data reaches disk. The read
 * returns null if nothing has been saved.
 */
package com.zaltenex.newclass.discover.util;

import android.content.Context;
import android.content.SharedPreferences;

public class DiscoverPrefUtils {

    private static final String PREFERENCE_COMMON_PRIVATE = "preference.common";

    public static void saveLastDiscoverDynamic(Context context, String saveJson) {
        getPref(context).edit().putString("discover_dynamic", saveJson).apply();
    }

    public static String getLastDiscoverDynamic(Context context) {
        return getPref(context).getString("discover_dynamic", null);
    }

    public static SharedPreferences getPref(Context context) {
        return context.getSharedPreferences("PREFERENCE_COMMON_PRIVATE", Context.MODE_PRIVATE);
    }
}
