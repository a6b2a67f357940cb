package com.lorlanex.android.platform.image;

import android.graphics.Bitmap;

/**
 * Told when a picture has loaded, or that it has not.
 */
public interface OnLoadImageListener {

    void onLoadSuccess(Bitmap bitmap);

    void onLoadFailed();
}
