/*
 * Runs permission-gated actions for one activity. check() grants at once when nothing is missing.
 * Otherwise it parks the listener in mWaiting under the action's request code and asks the system.
 * The activity must forward onRequestPermissionsResult to handleRequestPermissionsResult, which
 * removes the listener and calls onGrant or onDenied. The phone, camera and album actions wrap the
 * caller's listener so their intent starts only after a grant.
 */
package com.lorlanex.android.platform.utils.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.lorlanex.android.platform.utils.ImageCaptureManager;
import com.lorlanex.android.platform.utils.ToastUtil;

import java.util.ArrayList;

/**
 * The permission actions of one activity: asks for what is missing, keeps the listener until the
 * answer comes back through handleRequestPermissionsResult, then grants or reports the denial
 * (with a default message when the listener does not handle it and the system may still ask).
 */
public class PermissionDelegateImpl implements PermissionDelegate {

    /**
     * Activity-result request codes for the camera and gallery intents; they are a separate space
     * from the permission request codes below.
     */
    public static final int REQUEST_CODE_TAKE_PHOTO = 1;
    public static final int REQUEST_CODE_PICK_ALBUM = 2;

    /**
     * One permission request code per action. mWaiting holds one listener per code, so asking
     * twice for the same action before an answer arrives replaces the first listener.
     */
    private static final int PERMISSION_PHONE = 0x2001;
    private static final int PERMISSION_CAMERA = 0x2002;
    private static final int PERMISSION_CALENDAR = 0x2003;
    private static final int PERMISSION_STORAGE = 0x2004;

    private final Activity mActivity;
    /**
     * Keyed by permission request code; each entry is removed as soon as its answer is handled.
     */
    private final SparseArray<OnPermissionAndDeniedGrantListener> mWaiting = new SparseArray<>();
    private ImageCaptureManager mImageCaptureManager;

    public PermissionDelegateImpl(Activity activity) {
        mActivity = activity;
    }

    private void check(String[] permissions, int requestCode, OnPermissionAndDeniedGrantListener listener) {
        ArrayList<String> missed = PermissionUtil.checkMissedPermissions(mActivity, permissions);
        // Nothing missing: onGrant runs synchronously with no system dialog, and nothing is
        // stored.
        if (missed.isEmpty()) {
            if (listener != null) {
                listener.onGrant();
            }
            return;
        }
        // A null listener is stored too, so the answer for this code is still recognised and
        // consumed later.
        mWaiting.put(requestCode, listener);
        // Only the permissions still missing are requested, not the whole group.
        ActivityCompat.requestPermissions(mActivity, missed.toArray(new String[0]), requestCode);
    }

    @Override
    public void callPhoneByCheckPermission(final OnPermissionAndDeniedGrantListener listener, final String phoneNumber) {
        check(new String[]{Manifest.permission.CALL_PHONE}, PERMISSION_PHONE, new OnPermissionAndDeniedGrantListener() {
            @Override
            public void onGrant() {
                if (listener != null) {
                    listener.onGrant();
                }
                // The dialer opens with the number filled in, after the caller's own onGrant has
                // run.
                mActivity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber)));
            }

            @Override
            public boolean onDenied(Boolean shouldShowRequestPermissionRationale) {
                // With no caller listener this returns false, which lets the default denial
                // message appear.
                return listener != null && listener.onDenied(shouldShowRequestPermissionRationale);
            }
        });
    }

    @Override
    public void takePhotoByCheckPermission(OnPermissionAndDeniedGrantListener listener) {
        check(PermissionUtil.CAMERA_STORAGE_PERMISSIONS, PERMISSION_CAMERA, listener);
    }

    @Override
    public void addCalendarByCheckPermission(OnPermissionAndDeniedGrantListener listener) {
        check(PermissionUtil.CALENDAR_PERMISSIONS, PERMISSION_CALENDAR, listener);
    }

    @Override
    public void rwStorageByCheckPermission(OnPermissionAndDeniedGrantListener listener) {
        check(PermissionUtil.STORAGE_PERMISSIONS, PERMISSION_STORAGE, listener);
    }

    @Override
    public void jumToSystemCamera() {
        takePhotoByCheckPermission(new OnPermissionAndDeniedGrantListener() {
            @Override
            public void onGrant() {
                try {
                    // Any exception while building or starting the capture intent is turned into a
                    // toast instead of a crash.
                    mActivity.startActivityForResult(getImageCaptureManager().dispatchTakePictureIntent(), REQUEST_CODE_TAKE_PHOTO);
                } catch (Exception e) {
                    ToastUtil.showMessage(mActivity, "无法打开相机");
                }
            }

            @Override
            public boolean onDenied(Boolean shouldShowRequestPermissionRationale) {
                // Returns false so the default denial message applies whenever the system may
                // still ask.
                return false;
            }
        });
    }

    @Override
    public void jumpToSysAlbum(final Activity activity) {
        rwStorageByCheckPermission(new OnPermissionAndDeniedGrantListener() {
            @Override
            public void onGrant() {
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                // The result is delivered to the activity passed in, which is not necessarily
                // mActivity.
                activity.startActivityForResult(intent, REQUEST_CODE_PICK_ALBUM);
            }

            @Override
            public boolean onDenied(Boolean shouldShowRequestPermissionRationale) {
                return false;
            }
        });
    }

    @Override
    public boolean handleRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Request codes not stored here return false, so the activity can route the answer
        // elsewhere.
        if (mWaiting.indexOfKey(requestCode) < 0) {
            return false;
        }
        OnPermissionAndDeniedGrantListener listener = mWaiting.get(requestCode);
        // The entry is removed before any callback runs, so a listener that asks again can
        // register anew.
        mWaiting.remove(requestCode);
        // An empty grantResults array counts as a denial.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            // Every permission must be granted. For example, camera granted with write storage
            // denied still counts as a denial.
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            if (listener != null) {
                listener.onGrant();
            }
            return true;
        }
        boolean showTip = false;
        for (int i = 0; i < permissions.length; i++) {
            // Only denied entries are examined, and an index past the end of grantResults also
            // counts as denied.
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                // showTip becomes true if any denied permission can still be asked for. It stays
                // false when every denied one is set to not ask again.
                showTip |= ActivityCompat.shouldShowRequestPermissionRationale(mActivity, permissions[i]);
            }
        }
        boolean handled = listener != null && listener.onDenied(showTip);
        // The default toast appears only when the listener did not handle the denial and the
        // system may still ask. After the user chooses not to be asked again, nothing is shown
        // unless the listener shows it.
        if (!handled && showTip) {
            ToastUtil.showMessage(mActivity, "未获得所需权限，无法继续");
        }
        // True whenever the code belonged here, whether the permissions were granted or denied.
        return true;
    }

    @Override
    public ImageCaptureManager getImageCaptureManager() {
        // Created on first use and reused after that, so the camera intent and any later result
        // handling see the same manager.
        if (mImageCaptureManager == null) {
            mImageCaptureManager = new ImageCaptureManager(mActivity);
        }
        return mImageCaptureManager;
    }
}
