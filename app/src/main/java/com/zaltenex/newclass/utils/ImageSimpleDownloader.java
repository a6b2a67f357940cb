/*
 * Names the file from the address's last path segment and creates the folder if needed. On a new
 * thread, it then copies either an http(s) response or the local file at that path into it. Every
 * callback goes through post, which runs it on the activity's UI thread. post drops the callback
 * when the listener or the activity is null or the activity is finishing.
 */
package com.zaltenex.newclass.utils;

import android.app.Activity;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Saves one picture from an address into a folder, on a worker thread, telling the listener on the
 * activity's main thread when it starts, where the file went, or why it failed.
 */
public class ImageSimpleDownloader {

    public interface DownloadListener {
        void onStart();

        void onCompleted(String downloadPath);

        void onError(Throwable e);
    }

    private final String mUrl;
    private final String mDir;
    private final DownloadListener mListener;
    private final Activity mActivity;

    public ImageSimpleDownloader(String url, String dir, DownloadListener listener, Activity activity) {
        mUrl = url;
        mDir = dir;
        mListener = listener;
        mActivity = activity;
    }

    public void start() {
        // Sent before the worker starts, so it comes ahead of the result.
        post(() -> mListener.onStart());
        new Thread(() -> {
            try {
                String name = Uri.parse(mUrl).getLastPathSegment();
                // An address ending in /a/b.png saves as b.png; one without a last segment saves
                // as the current time in ms plus .jpg.
                File file = new File(mDir, name == null || name.isEmpty() ? System.currentTimeMillis() + ".jpg" : name);
                File parent = file.getParentFile();
                if (parent != null && !parent.exists() && !parent.mkdirs()) {
                    throw new IOException("cannot create " + parent);
                }
                // Any other address is opened as a local file path.
                if (mUrl.startsWith("http://") || mUrl.startsWith("https://")) {
                    HttpURLConnection conn = (HttpURLConnection) new URL(mUrl).openConnection();
                    try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                        copy(in, out);
                    } finally {
                        conn.disconnect();
                    }
                } else {
                    try (InputStream in = new java.io.FileInputStream(mUrl); OutputStream out = new FileOutputStream(file)) {
                        copy(in, out);
                    }
                }
                // Reached only after try-with-resources has closed the streams.
                post(() -> mListener.onCompleted(file.getAbsolutePath()));
            } catch (IOException | RuntimeException e) {
                post(() -> mListener.onError(e));
            }
        }).start();
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
    }

    private void post(Runnable r) {
        if (mListener != null && mActivity != null && !mActivity.isFinishing()) {
            mActivity.runOnUiThread(r);
        }
    }
}
