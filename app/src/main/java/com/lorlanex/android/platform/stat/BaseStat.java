package com.lorlanex.android.platform.stat;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * The base of the parts' analytics helpers: an event with its properties. The analytics service is
 * outside the app, so each event is written to the log.
 */
public class BaseStat {

    public static void onSensorsEvent(Context context, String event, Map<String, Object> properties) {
        Log.i("Stat", event + " " + properties);
    }
}
