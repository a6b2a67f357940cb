/*
 * Converts between dp, sp and pixels, and reads the screen size, status bar height, real display
 * size and cutout state. The helpers that take an optional context route through metrics, which
 * uses the context's display metrics or, with no context, the system ones. The int conversions
 * round to nearest by adding 0.5 before truncating.
 */
package com.lorlanex.android.platform.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.WindowInsets;
import android.view.WindowManager;

/**
 * Screen sizes and dp/sp to px conversions. The forms without a context use the system density.
 */
public class DisplayUtils {

    /**
     * Rounds the float result to nearest; e.g. 10 dp at density 2.75 is 27.5, which becomes 28.
     */
    public static int dip2px(Context context, float dp) {
        return (int) (dip2pxF(context, dp) + 0.5f);
    }

    public static int dip2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static float dip2pxF(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics(context));
    }

    /**
     * The inverse of dip2px on the system density; e.g. 100 px at density 3 is 33.33, which
     * becomes 33.
     */
    public static int px2dip(float px) {
        return (int) (px / Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(Context context, float sp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, metrics(context)) + 0.5f);
    }

    /**
     * Null makes metrics fall back to the system density and font scale.
     */
    public static int sp2px(float sp) {
        return sp2px(null, sp);
    }

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        Resources res = context != null ? context.getResources() : Resources.getSystem();
        // Looks up the platform's own dimen by name; id 0 means it is not there, and the height is
        // then reported as 0.
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    /** The full size of the display, system bars included. */
    public static void getDisplayRealSize(Context context, Point point) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getRealSize(point);
    }

    /** True when the activity's window has a display cutout. */
    public static boolean hasNotch(Activity activity) {
        // Cutout data only exists from API 28, so older devices and a null activity report false.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P || activity == null) {
            return false;
        }
        // Root insets are null until the decor view is attached, so an early call returns false.
        WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        return insets != null && insets.getDisplayCutout() != null;
    }

    private static DisplayMetrics metrics(Context context) {
        return context != null ? context.getResources().getDisplayMetrics() : Resources.getSystem().getDisplayMetrics();
    }
}
