package com.lorlanex.android.platform.metrics;

import android.util.Log;

import java.util.Arrays;

/**
 * Performance and trace reports (media playback, buying). The metrics service is outside the app:
 * each report is written to the log with its values.
 */
public class MetricsReportUtils {

    private static final String TAG = "MetricsReport";

    public static void reportMediaPlayerTrace(Object... values) {
        Log.i(TAG, "mediaPlayerTrace " + Arrays.deepToString(values));
    }

    public static void reportBuyTraceAndStatistics(int step, String message) {
        Log.i(TAG, "buyTrace " + step + " " + message);
    }
}
