package com.lorlanex.android.platform.utils.permission;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.lorlanex.android.platform.utils.ImageCaptureManager;

/**
 * A screen that asks for runtime permissions before it calls, takes photos, adds calendar events
 * or reads and writes storage. Each action runs the listener's onGrant once the permission is
 * there; a denial goes to onDenied.
 */
public interface PermissionDelegate {

    interface OnPermissionAndDeniedGrantListener {
        void onGrant();

        /**
         * @param shouldShowRequestPermissionRationale false once the user chose not to be asked again
         * @return true when the listener handled the denial itself (no default message)
         */
        boolean onDenied(Boolean shouldShowRequestPermissionRationale);
    }

    void callPhoneByCheckPermission(OnPermissionAndDeniedGrantListener onPermissionGrantListener, String phoneNumber);

    void takePhotoByCheckPermission(OnPermissionAndDeniedGrantListener onPermissionGrantListener);

    void addCalendarByCheckPermission(OnPermissionAndDeniedGrantListener onPermissionGrantListener);

    void rwStorageByCheckPermission(OnPermissionAndDeniedGrantListener onPermissionGrantListener);

    /** Opens the camera (request code 1) into the capture manager's file. */
    void jumToSystemCamera();

    /** Opens the gallery to pick a picture (request code 2). */
    void jumpToSysAlbum(Activity activity);

    /** Hands a permission answer to the action waiting for it; false when it was not one of these. */
    boolean handleRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults);

    ImageCaptureManager getImageCaptureManager();
}
