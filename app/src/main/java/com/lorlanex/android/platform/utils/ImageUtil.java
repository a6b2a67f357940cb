package com.lorlanex.android.platform.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Bitmaps: guide pictures scaled to the screen width, saving to a file or the gallery, compressing.
 */
public class ImageUtil {

    /** Told where a picture was saved, or that it was not. */
    public interface OnSaveImageListener {
        void onSaveSuccess(String fileName);

        void onSaveFailed();
    }

    /** Shows the guide picture in the view at the screen's width, its height in proportion. */
    public static void zoomGuideBitmap(Context context, ImageView view, Bitmap bitmap) {
        if (view == null || bitmap == null) {
            return;
        }
        int width = DisplayUtils.getScreenWidth(context);
        int height = (int) ((long) bitmap.getHeight() * width / Math.max(1, bitmap.getWidth()));
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null) {
            lp.width = width;
            lp.height = height;
            view.setLayoutParams(lp);
        }
        view.setScaleType(ImageView.ScaleType.FIT_XY);
        view.setImageBitmap(bitmap);
    }

    /** Saves the picture quietly; true when it was saved. */
    public static boolean saveImageToGallery(Context context, Bitmap bitmap) {
        boolean[] saved = new boolean[1];
        saveImageToGallery(context, bitmap, false, new OnSaveImageListener() {
            @Override
            public void onSaveSuccess(String fileName) {
                saved[0] = true;
            }

            @Override
            public void onSaveFailed() {
            }
        });
        return saved[0];
    }

    /** Saves the picture as a JPEG in the pictures folder and lets the gallery know; showToast tells the user. */
    public static void saveImageToGallery(Context context, Bitmap bitmap, boolean showToast, OnSaveImageListener listener) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        try {
            saveBitmap(bitmap, file.getAbsolutePath(), Bitmap.CompressFormat.JPEG);
            try {
                MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), file.getName(), null);
            } catch (IOException | RuntimeException e) {
                // not added to the gallery; the picture is saved all the same
            }
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            if (showToast) {
                ToastUtil.showMessage(context, "图片已保存");
            }
            if (listener != null) {
                listener.onSaveSuccess(file.getAbsolutePath());
            }
        } catch (IOException | RuntimeException e) {
            if (showToast) {
                ToastUtil.showMessage(context, "图片保存失败");
            }
            if (listener != null) {
                listener.onSaveFailed();
            }
        }
    }

    /** Writes the bitmap to the path, as PNG or JPEG (the format given; JPEG when none). */
    public static void saveBitmap(Bitmap bitmap, String path, Bitmap.CompressFormat format) throws IOException {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("cannot create " + parent);
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(format != null ? format : Bitmap.CompressFormat.JPEG, 100, out)) {
                throw new IOException("cannot write " + path);
            }
        }
    }

    public static Bitmap getBitmap(String path) {
        return BitmapFactory.decodeFile(path);
    }

    /** The bitmap re-encoded as a JPEG of the quality (0-100); recycle drops the original. */
    public static Bitmap compressByQuality(Bitmap bitmap, int quality, boolean recycle) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        Bitmap result = BitmapFactory.decodeStream(new ByteArrayInputStream(out.toByteArray()));
        if (recycle && result != bitmap) {
            bitmap.recycle();
        }
        return result;
    }
}
