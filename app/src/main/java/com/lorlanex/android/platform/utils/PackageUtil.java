package com.lorlanex.android.platform.utils;

/**
 * Which build of the app runs, by its package: the main app (com.zaltenex.newclass) or the
 * international one.
 */
public class PackageUtil {

    public static final String MAIN_APP_PACKAGE = "com.zaltenex.newclass";

    public static boolean isHqwxApp(String packageName) {
        return MAIN_APP_PACKAGE.equals(packageName);
    }

    public static boolean isOneGlobalApp(String packageName) {
        return packageName != null && packageName.startsWith(MAIN_APP_PACKAGE + ".global");
    }
}
