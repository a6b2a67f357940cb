package com.lorlanex.android.platform.exception;

import android.util.Log;

/**
 * Reports an unexpected error. The crash reporting service is outside the app: the error goes to the log.
 */
public class ErrorReport {

    public static void report(Throwable throwable) {
        Log.e("ErrorReport", "reported", throwable);
    }
}
