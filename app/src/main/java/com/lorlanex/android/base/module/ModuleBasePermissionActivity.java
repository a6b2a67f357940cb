package com.lorlanex.android.base.module;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.lorlanex.android.platform.utils.ImageCaptureManager;
import com.lorlanex.android.platform.utils.ToastUtil;

/**
 * A screen that takes photos: asks for the camera permission, opens the camera (request code 1) and
 * keeps the photo's path in its ImageCaptureManager.
 */
public class ModuleBasePermissionActivity extends ModuleBaseActivity {

    public static final int REQUEST_CODE_TAKE_PHOTO = 1;
    private static final int REQUEST_CODE_CAMERA_PERMISSION = 101;

    private ImageCaptureManager mImageCaptureManager;

    public ImageCaptureManager getImageCaptureManager() {
        if (mImageCaptureManager == null) {
            mImageCaptureManager = new ImageCaptureManager(this);
        }
        return mImageCaptureManager;
    }

    /** Opens the camera, once the camera permission is granted. */
    public void jumToSystemCamera() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CODE_CAMERA_PERMISSION);
            return;
        }
        try {
            Intent intent = getImageCaptureManager().dispatchTakePictureIntent();
            startActivityForResult(intent, REQUEST_CODE_TAKE_PHOTO);
        } catch (Exception e) {
            ToastUtil.showMessage(this, "无法打开相机");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE_CAMERA_PERMISSION) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                jumToSystemCamera();
            } else {
                ToastUtil.showMessage(this, "请允许使用相机");
            }
        }
    }
}
