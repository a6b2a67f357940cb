/*
 * Every PermissionDelegate method is forwarded to one PermissionDelegateImpl built with this
 * activity, so subclasses get the permission checks, the camera and album jumps and the
 * ImageCaptureManager without code of their own. The one step this class adds is in
 * onRequestPermissionsResult: the delegate sees each permission answer first, and only answers it
 * does not claim go on to the superclass.
 */
package com.lorlanex.android.base.module;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.lorlanex.android.platform.utils.ImageCaptureManager;
import com.lorlanex.android.platform.utils.permission.PermissionDelegate;
import com.lorlanex.android.platform.utils.permission.PermissionDelegateImpl;

/**
 * A screen that asks for runtime permissions (call, camera, calendar, storage) before acting:
 * a PermissionDelegate through PermissionDelegateImpl, which also gets the permission answers.
 */
public class ModuleBasePermissionActivity extends ModuleBaseActivity implements PermissionDelegate {

    /**
     * Built once per activity instance as a field initializer, so it exists before onCreate runs
     * and every forwarding method below can use it without a null check.
     */
    private final PermissionDelegate mPermissionDelegate = new PermissionDelegateImpl(this);

    @Override
    public void callPhoneByCheckPermission(OnPermissionAndDeniedGrantListener listener, String phoneNumber) {
        mPermissionDelegate.callPhoneByCheckPermission(listener, phoneNumber);
    }

    /** Calls the number once the call permission is granted; nobody is told of the answer. */
    public void callPhoneByCheckPermission(String phoneNumber) {
        // Passes a null listener, which the overload above hands unchanged to the delegate.
        callPhoneByCheckPermission(null, phoneNumber);
    }

    @Override
    public void takePhotoByCheckPermission(OnPermissionAndDeniedGrantListener listener) {
        mPermissionDelegate.takePhotoByCheckPermission(listener);
    }

    @Override
    public void addCalendarByCheckPermission(OnPermissionAndDeniedGrantListener listener) {
        mPermissionDelegate.addCalendarByCheckPermission(listener);
    }

    @Override
    public void rwStorageByCheckPermission(OnPermissionAndDeniedGrantListener listener) {
        mPermissionDelegate.rwStorageByCheckPermission(listener);
    }

    @Override
    public void jumToSystemCamera() {
        mPermissionDelegate.jumToSystemCamera();
    }

    @Override
    public void jumpToSysAlbum(Activity activity) {
        mPermissionDelegate.jumpToSysAlbum(activity);
    }

    @Override
    public boolean handleRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        return mPermissionDelegate.handleRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // A true result means the delegate took this request code; any other answer goes to the
        // superclass, so requests made elsewhere in the activity still reach their usual handling.
        if (!handleRequestPermissionsResult(requestCode, permissions, grantResults)) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public ImageCaptureManager getImageCaptureManager() {
        return mPermissionDelegate.getImageCaptureManager();
    }
}
