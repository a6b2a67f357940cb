// Stand-in for Vitamio's io.vov.vitamio.utils.Log (Vitamio is not served): debug lines to logcat.
package io.vov.vitamio.utils;

public class Log {
    public static void d(String msg, Object... args) {
        android.util.Log.d("Vitamio", args == null || args.length == 0 ? msg : msg + " " + java.util.Arrays.toString(args));
    }
}
