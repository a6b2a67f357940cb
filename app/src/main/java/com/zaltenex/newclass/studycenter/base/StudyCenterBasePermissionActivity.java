/*
 * Base activity that implements PermissionDelegate by forwarding every interface method to a
 * PermissionDelegateImpl built around this activity. Subclasses call the phone, camera, calendar,
 * storage and album helpers, and the delegate keeps the permission and image-capture state. Two
 * extra callPhoneByCheckPermission overloads pass a null listener, and one of them uses the
 * service number from resources. onRequestPermissionsResult lets the delegate handle a result
 * first and passes it to the superclass only when the delegate did not claim it.
 */
package com.zaltenex.newclass.studycenter.base;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.zaltenex.newclass.studycenter.mp3lession.base.StudyCenterBaseActivity;
import com.lorlanex.android.platform.utils.ImageCaptureManager;
import com.lorlanex.android.platform.utils.permission.PermissionDelegate;
import com.lorlanex.android.platform.utils.permission.PermissionDelegateImpl;
import com.lorlanex.android.studycenter.R;

/**
 * 封装学习中心需要使用到的权限相关操作
 * 拨打电话、拍照、系统相册
 */
public class StudyCenterBasePermissionActivity extends StudyCenterBaseActivity implements PermissionDelegate {

    /**
     * Created during field initialisation with this activity, so it exists before any lifecycle
     * callback; all permission work in this class goes through it.
     */
    PermissionDelegate mPermissionDelegate = new PermissionDelegateImpl(this);

    /**
     * The number comes from the string resource sc_service_number.
     */
    private String getDefaultPhoneNumber() {
        return getResources().getString(R.string.sc_service_number);
    }

    /**
     * A null listener means the caller gets no grant or denial callback.
     */
    protected void callPhoneByCheckPermission() {
        mPermissionDelegate.callPhoneByCheckPermission(null, getDefaultPhoneNumber());
    }

    public void callPhoneByCheckPermission(String phoneNumber) {
        mPermissionDelegate.callPhoneByCheckPermission(null, phoneNumber);
    }

    @Override
    public void callPhoneByCheckPermission(OnPermissionAndDeniedGrantListener onPermissionGrantListener, String phoneNumber) {
        mPermissionDelegate.callPhoneByCheckPermission(onPermissionGrantListener, phoneNumber);
    }

    @Override
    public void takePhotoByCheckPermission(OnPermissionAndDeniedGrantListener onPermissionGrantListener) {
        mPermissionDelegate.takePhotoByCheckPermission(onPermissionGrantListener);
    }

    @Override
    public void addCalendarByCheckPermission(OnPermissionAndDeniedGrantListener onPermissionGrantListener) {
        mPermissionDelegate.addCalendarByCheckPermission(onPermissionGrantListener);
    }

    @Override
    public void rwStorageByCheckPermission(OnPermissionAndDeniedGrantListener onPermissionGrantListener) {
        mPermissionDelegate.rwStorageByCheckPermission(onPermissionGrantListener);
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
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The delegate sees the result first; the superclass is skipped whenever the delegate
        // reports the request code as its own.
        boolean handled = mPermissionDelegate.handleRequestPermissionsResult(requestCode, permissions, grantResults);
        if (!handled) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public boolean handleRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        return mPermissionDelegate.handleRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public ImageCaptureManager getImageCaptureManager() {
        // The capture manager belongs to the delegate, so camera results use the same instance
        // that jumToSystemCamera worked with.
        return mPermissionDelegate.getImageCaptureManager();
    }
}
