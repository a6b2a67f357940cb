/*
 * Holds the permission groups the delegate requests and tests which of them the app already holds.
 * checkMissedPermissions keeps the input order. It returns an empty list when every permission is
 * granted or the array is empty.
 */
package com.lorlanex.android.platform.utils.permission;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

/**
 * Runtime permission checks.
 */
public class PermissionUtil {

    /**
     * The camera together with both storage permissions, requested as one group when taking a
     * photo.
     */
    public static final String[] CAMERA_STORAGE_PERMISSIONS = {
            Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public static final String[] STORAGE_PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public static final String[] CALENDAR_PERMISSIONS = {
            Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR};

    /** The permissions of the list not granted yet. */
    public static ArrayList<String> checkMissedPermissions(Context context, String[] permissions) {
        ArrayList<String> missed = new ArrayList<>();
        for (String permission : permissions) {
            // Each permission is checked on its own, so a partly granted group returns only the
            // missing entries.
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missed.add(permission);
            }
        }
        return missed;
    }

    public static boolean isReadAndWriteCalendarAllow(Context context) {
        // A null context gives false. The result is true only when both read and write calendar
        // permissions are granted.
        return context != null && checkMissedPermissions(context, CALENDAR_PERMISSIONS).isEmpty();
    }
}
