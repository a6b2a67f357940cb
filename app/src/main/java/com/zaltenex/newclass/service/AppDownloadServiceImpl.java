/*
 * addDownload records a Download under both its id and its URL, then starts a thread that runs
 * run(). run streams the body into a ".part" file, renames it to the target, and only then stores
 * URL -> path in the preferences. deleteDownload sets a volatile flag that the copy loop and the
 * finish step check. The status queries combine the stored paths, which survive restarts, with the
 * in-memory maps, which hold running and failed entries. The maps are only touched under
 * synchronized(this), and the Download flags are volatile because the worker thread writes them
 * while callers read them.
 */
package com.zaltenex.newclass.service;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.lorlanex.android.service.IAppDownloadService;
import com.yy.android.educommon.log.YLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Downloads single files over HTTP, one thread each. A finished download is kept (URL -> file) in
 * the SharedPreferences "app_download"; one that runs or failed is known until the process ends.
 */
public class AppDownloadServiceImpl implements IAppDownloadService {

    private static final String PREFS = "app_download";

    private static final class Download {
        final long id;
        final String url;
        final File file;
        volatile boolean running = true;
        volatile boolean failed;
        volatile boolean deleted;

        Download(long id, String url, File file) {
            this.id = id;
            this.url = url;
            this.file = file;
        }
    }

    /**
     * Ids start at the clock's milliseconds at construction and go up by one per download, so each
     * id is distinct within the process and far above 0, which addDownload uses to mean rejected
     * input.
     */
    private final AtomicLong mNextId = new AtomicLong(System.currentTimeMillis());
    private final Map<Long, Download> mById = new HashMap<>();
    /**
     * Downloading a URL again replaces its entry here, while the older download stays reachable by
     * its id in mById.
     */
    private final Map<String, Download> mByUrl = new HashMap<>();

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    @Override
    public long addDownload(Context context, String url, String mimeType, String fileName, String folder,
                            String title, String fromClassName) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(fileName) || TextUtils.isEmpty(folder)) {
            // Rejected input is reported by the id 0, not by an exception.
            return 0;
        }
        Download download = new Download(mNextId.incrementAndGet(), url, new File(folder, fileName));
        synchronized (this) {
            mById.put(download.id, download);
            mByUrl.put(url, download);
        }
        SharedPreferences prefs = prefs(context);
        // Clearing the earlier record means that while the URL downloads again,
        // getDownloadFilePathByUrl does not report the old file.
        prefs.edit().remove(url).apply();
        new Thread(() -> run(download, prefs), "download-" + download.id).start();
        return download.id;
    }

    private void run(Download download, SharedPreferences prefs) {
        // Writing to a side file means the target name only ever appears holding a complete body.
        File part = new File(download.file.getPath() + ".part");
        try {
            File folder = download.file.getParentFile();
            // mkdirs returns false when the folder already exists, so only a folder that is still
            // missing afterwards counts as an error.
            if (folder != null && !folder.mkdirs() && !folder.isDirectory()) { // two downloads may make it at once
                throw new IOException("cannot make " + folder);
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(download.url).openConnection();
            try {
                // Integer division keeps only the class: 404 / 100 = 4 fails, while 200 and 204
                // both give 2 and pass.
                if (connection.getResponseCode() / 100 != 2) {
                    throw new IOException("HTTP " + connection.getResponseCode());
                }
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                    byte[] buffer = new byte[8192];
                    // The loop ends at end of stream, or early once the download is deleted, which
                    // leaves a partial .part.
                    for (int n; (n = in.read(buffer)) > 0 && !download.deleted; ) {
                        out.write(buffer, 0, n);
                    }
                }
            } finally {
                connection.disconnect();
            }
            // A download deleted while running discards its data and records nothing.
            if (download.deleted) {
                part.delete();
                return;
            }
            if (!part.renameTo(download.file)) {
                throw new IOException("cannot write " + download.file);
            }
            prefs.edit().putString(download.url, download.file.getPath()).apply();
        } catch (IOException | RuntimeException e) {
            part.delete();
            download.failed = true;
            YLog.error(this, "download " + download.url, e);
        } finally {
            // This is cleared on success, failure and deletion alike, so
            // isDownloadUnCompletedByUrl turns false in each case.
            download.running = false;
        }
    }

    @Override
    public void deleteDownload(Context context, long downloadId) {
        Download download;
        synchronized (this) {
            download = mById.remove(downloadId);
            // The URL entry is removed only if it still belongs to this download, so deleting an
            // older id does not hide a newer download of the same URL.
            if (download != null && mByUrl.get(download.url) == download) {
                mByUrl.remove(download.url);
            }
        }
        if (download != null) {
            // The flag stops a running copy, and the file delete removes a finished one.
            download.deleted = true;
            download.file.delete();
            prefs(context).edit().remove(download.url).apply();
        }
    }

    @Override
    public String getDownloadFilePathByUrl(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        String path = prefs(context).getString(url, null);
        // A stored path whose file has since vanished counts as not downloaded.
        return path != null && new File(path).isFile() ? path : null;
    }

    @Override
    public boolean isDownloadUnCompletedByUrl(Context context, String url) {
        Download download;
        synchronized (this) {
            download = mByUrl.get(url);
        }
        return download != null && download.running;
    }

    @Override
    public boolean isDownloadNotBegunOrErrorByUrl(Context context, String url) {
        // A finished file on disk takes precedence over any in-memory state for the URL.
        if (getDownloadFilePathByUrl(context, url) != null) {
            return false;
        }
        Download download;
        synchronized (this) {
            download = mByUrl.get(url);
        }
        // A URL unknown in this process, for example after a restart with no stored file, counts
        // as not begun.
        return download == null || download.failed;
    }
}
