package com.edu24.data;

import android.graphics.Bitmap;

import com.edu24.data.server.response.StringRes;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Response;
import rx.Observable;

/**
 * Uploads of pictures and files through the upload API; each returns the uploaded file's URL (the answer's data).
 * The blocking ones run on the caller's thread.
 */
public final class ApiUtils {

    private static final MediaType JPEG = MediaType.parse("image/jpeg");
    private static final MediaType OCTET = MediaType.parse("application/octet-stream");

    private ApiUtils() {
    }

    /** Uploads the bitmap as a JPEG; returns its URL. */
    public static String uploadImageSync(String passport, Bitmap bitmap) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        RequestBody body = RequestBody.create(JPEG, out.toByteArray());
        return upload(passport, MultipartBody.Part.createFormData("file", "image_" + System.currentTimeMillis() + ".jpg", body));
    }

    /** Uploads the bitmaps one after the other; returns their URLs in the same order. */
    public static List<String> uploadMultiBitmapSync(String passport, List<Bitmap> bitmaps) throws IOException {
        List<String> urls = new ArrayList<>();
        for (Bitmap bitmap : bitmaps) {
            urls.add(uploadImageSync(passport, bitmap));
        }
        return urls;
    }

    /** The same as {@link #uploadMultiBitmapSync}, run when subscribed; a failure goes to onError. */
    public static Observable<List<String>> uploadMultiBitmap(final String passport, final List<Bitmap> bitmaps) {
        return Observable.fromCallable(() -> uploadMultiBitmapSync(passport, bitmaps));
    }

    /** Uploads the file at the path; returns its URL. */
    public static String uploadFileSyn(String passport, String path) throws IOException {
        File file = new File(path);
        if (!file.isFile()) {
            throw new IOException("no file " + path);
        }
        return upload(passport, MultipartBody.Part.createFormData("file", file.getName(), RequestBody.create(OCTET, file)));
    }

    private static String upload(String passport, MultipartBody.Part part) throws IOException {
        Response<StringRes> response = DataApiFactory.getInstance().getUploadJApi().uploadFile(passport, part).execute();
        StringRes res = response.body();
        if (!response.isSuccessful() || res == null) {
            throw new IOException("upload failed: HTTP " + response.code());
        }
        if (!res.isSuccessful()) {
            throw new IOException("upload failed: " + res.getMessage());
        }
        return res.data;
    }
}
