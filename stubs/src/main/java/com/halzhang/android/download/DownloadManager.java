// Stand-in for the halzhang download library's DownloadManager (com.halzhang.android.download, not
// served): a small working downloader. Records live in an SQLite table (one row a download, the
// columns the app reads by name: _id, mimetype); each download fetches its URL over HTTP on a worker
// thread into folder/fileName, resuming with a Range request after a pause, and keeps status,
// control, sizes and speed in its row. Status codes are the library's: 190 pending, 192 running,
// 193 paused, 200 success, an HTTP error code (>= 400) or 495 (connection failed) / 492 (file error)
// on failure. A finished download broadcasts "download.intent.action.SUCCESS" with its "id" (to
// LocalBroadcastManager receivers and to the app's own registered receivers). No notification is shown.
package com.halzhang.android.download;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.SystemClock;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DownloadManager {

    public static final String ACTION_SUCCESS = "download.intent.action.SUCCESS";

    static final int STATUS_PENDING = 190;
    static final int STATUS_RUNNING = 192;
    static final int STATUS_PAUSED = 193;
    static final int STATUS_SUCCESS = 200;
    static final int STATUS_FILE_ERROR = 492;
    static final int STATUS_HTTP_DATA_ERROR = 495;
    static final int CONTROL_RUN = 0;
    static final int CONTROL_PAUSED = 1;

    private static final String TABLE = "downloads";
    private static DownloadManager sInstance;

    private final Context mContext;
    private final SQLiteOpenHelper mDb;
    private final ExecutorService mExecutor = Executors.newFixedThreadPool(2);
    /** Running or queued downloads by id; the flag tells the worker to stop. */
    private final Map<Long, boolean[]> mStops = new ConcurrentHashMap<>();

    public static synchronized DownloadManager getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (sInstance == null || sInstance.mContext != app) {
            sInstance = new DownloadManager(app);
        }
        return sInstance;
    }

    private DownloadManager(Context context) {
        mContext = context;
        mDb = new SQLiteOpenHelper(context, "halzhang_downloads.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, uri TEXT,"
                        + " mimetype TEXT, _data TEXT, title TEXT, notificationclass TEXT, visibility INTEGER,"
                        + " status INTEGER, control INTEGER, reason INTEGER, total_bytes INTEGER,"
                        + " current_bytes INTEGER, speed INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        // Downloads that were running when the process ended go on where they stopped.
        try (Cursor c = query("status<200 AND control=?", new String[]{String.valueOf(CONTROL_RUN)})) {
            while (c.moveToNext()) {
                start(c.getLong(0));
            }
        }
    }

    public long addDownload(String url, String mimeType, String fileName, String folder, String title,
                            String activityClassName) {
        return addDownload(url, mimeType, fileName, folder, title, activityClassName, 0);
    }

    /** visibility: the library's notification setting; kept with the row, no notification is shown here. */
    public long addDownload(String url, String mimeType, String fileName, String folder, String title,
                            String activityClassName, int visibility) {
        if (url == null || url.isEmpty()) {
            return -1;
        }
        if (fileName == null || fileName.isEmpty()) {
            fileName = android.net.Uri.parse(url).getLastPathSegment();
        }
        File dir = folder != null && !folder.isEmpty() ? new File(folder)
                : new File(mContext.getFilesDir(), "download");
        ContentValues values = new ContentValues();
        values.put("uri", url);
        values.put("mimetype", mimeType);
        values.put("_data", new File(dir, fileName).getPath());
        values.put("title", title);
        values.put("notificationclass", activityClassName);
        values.put("visibility", visibility);
        values.put("status", STATUS_PENDING);
        values.put("control", CONTROL_RUN);
        values.put("reason", 0);
        values.put("total_bytes", -1L);
        values.put("current_bytes", 0L);
        values.put("speed", 0L);
        long id = mDb.getWritableDatabase().insert(TABLE, null, values);
        if (id > 0) {
            start(id);
        }
        return id;
    }

    public MyDownloadInfo getDownloadInfoById(long id) {
        return first(query("_id=?", new String[]{String.valueOf(id)}));
    }

    public MyDownloadInfo getSuccessDownloadInfoById(long id) {
        MyDownloadInfo info = getDownloadInfoById(id);
        return info != null && MyDownloads.isStatusSuccess(info.mStatus) ? info : null;
    }

    /** The newest download of this URL, in any state; null when there is none. */
    public MyDownloadInfo getAlreadyDownloadInfoByUrl(String url) {
        if (url == null) {
            return null;
        }
        return first(mDb.getReadableDatabase().query(TABLE, null, "uri=?", new String[]{url}, null, null,
                "_id DESC", "1"));
    }

    /** Deletes the download (stopping it) and its file; returns the number of rows deleted. */
    public int deleteDownload(long id) {
        MyDownloadInfo info = getDownloadInfoById(id);
        stopWorker(id);
        int rows = mDb.getWritableDatabase().delete(TABLE, "_id=?", new String[]{String.valueOf(id)});
        if (info != null && info.mFileName != null) {
            new File(info.mFileName).delete();
        }
        return rows;
    }

    public void stopDownload(long id) {
        stopWorker(id);
        ContentValues values = new ContentValues();
        values.put("control", CONTROL_PAUSED);
        values.put("status", STATUS_PAUSED);
        values.put("speed", 0L);
        mDb.getWritableDatabase().update(TABLE, values, "_id=? AND status NOT BETWEEN 200 AND 299",
                new String[]{String.valueOf(id)});
    }

    /** Starts a paused or failed download again, from the bytes it has. */
    public void resumeDownload(long id) {
        ContentValues values = new ContentValues();
        values.put("control", CONTROL_RUN);
        values.put("status", STATUS_PENDING);
        values.put("reason", 0);
        if (mDb.getWritableDatabase().update(TABLE, values, "_id=? AND status NOT BETWEEN 200 AND 299",
                new String[]{String.valueOf(id)}) > 0) {
            start(id);
        }
    }

    public void stopAllDownloadByType(String[] mimeTypes) {
        for (MyDownloadInfo info : getDownloadingInfoListByType(mimeTypes)) {
            stopDownload(info.mId);
        }
    }

    public void resumeAllDownloadByType(String[] mimeTypes) {
        for (MyDownloadInfo info : getDownloadingInfoListByType(mimeTypes)) {
            resumeDownload(info.mId);
        }
    }

    public List<MyDownloadInfo> getSuccessDownloadInfoByType(String mimeType) {
        return toList(getSuccessListByType(mimeType));
    }

    /** Every download of the type, in any state. */
    public List<MyDownloadInfo> getDownloadFileByType(String mimeType) {
        return toList(getDownloadListByType(mimeType));
    }

    public List<MyDownloadInfo> getDownloadingInfoListByType(String... mimeTypes) {
        return toList(getDownloadingListByType(mimeTypes));
    }

    /** The downloads of every type that have not finished. */
    public List<MyDownloadInfo> getDownloadingInfoList() {
        return toList(query("status NOT BETWEEN 200 AND 299", null));
    }

    public Cursor getDownloadListByType(String mimeType) {
        return query("mimetype=?", new String[]{mimeType});
    }

    public Cursor getSuccessListByType(String mimeType) {
        return query("mimetype=? AND status BETWEEN 200 AND 299", new String[]{mimeType});
    }

    /** The downloads of these types that have not finished: pending, running, paused or failed. */
    public Cursor getDownloadingListByType(String[] mimeTypes) {
        if (mimeTypes == null || mimeTypes.length == 0) {
            return query("0", null);
        }
        char[] marks = new char[mimeTypes.length * 2 - 1];
        Arrays.fill(marks, ',');
        for (int i = 0; i < marks.length; i += 2) {
            marks[i] = '?';
        }
        return query("mimetype IN (" + new String(marks) + ") AND status NOT BETWEEN 200 AND 299", mimeTypes);
    }

    public int getSuccessDownloadedCountWithType(String[] mimeTypes) {
        int count = 0;
        if (mimeTypes != null) {
            for (String mimeType : mimeTypes) {
                try (Cursor c = getSuccessListByType(mimeType)) {
                    count += c.getCount();
                }
            }
        }
        return count;
    }

    public static MyDownloadInfo cursorToInfo(Context context, Cursor c) {
        MyDownloadInfo info = new MyDownloadInfo();
        info.mId = c.getLong(c.getColumnIndexOrThrow("_id"));
        info.mUri = c.getString(c.getColumnIndexOrThrow("uri"));
        info.mFileName = c.getString(c.getColumnIndexOrThrow("_data"));
        info.mPath = info.mFileName;
        info.mMimeType = c.getString(c.getColumnIndexOrThrow("mimetype"));
        info.mTitle = c.getString(c.getColumnIndexOrThrow("title"));
        info.mStatus = c.getInt(c.getColumnIndexOrThrow("status"));
        info.mControl = c.getInt(c.getColumnIndexOrThrow("control"));
        info.mReason = c.getInt(c.getColumnIndexOrThrow("reason"));
        info.mTotalBytes = c.getInt(c.getColumnIndexOrThrow("total_bytes"));
        info.mCurrentBytes = c.getInt(c.getColumnIndexOrThrow("current_bytes"));
        info.mSpeed = c.getLong(c.getColumnIndexOrThrow("speed"));
        return info;
    }

    private Cursor query(String where, String[] args) {
        return mDb.getReadableDatabase().query(TABLE, null, where, args, null, null, "_id");
    }

    private MyDownloadInfo first(Cursor c) {
        try {
            return c.moveToFirst() ? cursorToInfo(mContext, c) : null;
        } finally {
            c.close();
        }
    }

    private List<MyDownloadInfo> toList(Cursor c) {
        List<MyDownloadInfo> list = new ArrayList<>();
        try {
            while (c.moveToNext()) {
                list.add(cursorToInfo(mContext, c));
            }
        } finally {
            c.close();
        }
        return list;
    }

    private void stopWorker(long id) {
        boolean[] stop = mStops.remove(id);
        if (stop != null) {
            stop[0] = true;
        }
    }

    private void start(long id) {
        boolean[] stop = new boolean[1];
        if (mStops.putIfAbsent(id, stop) == null) {
            mExecutor.execute(() -> run(id, stop));
        }
    }

    private void update(long id, ContentValues values) {
        mDb.getWritableDatabase().update(TABLE, values, "_id=?", new String[]{String.valueOf(id)});
    }

    private void run(long id, boolean[] stop) {
        MyDownloadInfo info = getDownloadInfoById(id);
        if (info == null || stop[0] || info.mControl == CONTROL_PAUSED) {
            mStops.remove(id, stop);
            return;
        }
        ContentValues values = new ContentValues();
        values.put("status", STATUS_RUNNING);
        mDb.getWritableDatabase().update(TABLE, values, "_id=? AND control=?",
                new String[]{String.valueOf(id), String.valueOf(CONTROL_RUN)});
        File file = new File(info.mFileName);
        long have = file.isFile() ? file.length() : 0;
        int status;
        try {
            File dir = file.getParentFile();
            if (dir != null && !dir.mkdirs() && !dir.isDirectory()) { // two downloads may make it at once
                throw new FileError();
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(info.mUri).openConnection();
            try {
                if (have > 0) {
                    connection.setRequestProperty("Range", "bytes=" + have + "-");
                }
                int code = connection.getResponseCode();
                if (code >= 400) {
                    status = code;
                } else {
                    boolean append = have > 0 && code == HttpURLConnection.HTTP_PARTIAL;
                    if (!append) {
                        have = 0;
                    }
                    long length = connection.getContentLengthLong();
                    long total = length < 0 ? -1 : have + length;
                    status = copy(id, stop, connection.getInputStream(), file, append, have, total);
                }
            } finally {
                connection.disconnect();
            }
        } catch (FileError e) {
            status = STATUS_FILE_ERROR;
        } catch (IOException e) {
            status = STATUS_HTTP_DATA_ERROR;
        }
        if (!mStops.remove(id, stop) || stop[0]) {
            return; // paused or deleted meanwhile: stopDownload / deleteDownload set the row
        }
        values = new ContentValues();
        values.put("status", status);
        values.put("speed", 0L);
        update(id, values);
        if (status == STATUS_SUCCESS) {
            Intent intent = new Intent(ACTION_SUCCESS).putExtra("id", (int) id);
            LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
            mContext.sendBroadcast(new Intent(intent).setPackage(mContext.getPackageName()));
        }
    }

    /** Copies the body into the file; returns 200, or 193 when stopped (the row is set by the stopper). */
    private int copy(long id, boolean[] stop, InputStream in, File file, boolean append, long have, long total)
            throws IOException {
        ContentValues values = new ContentValues();
        values.put("total_bytes", total);
        values.put("current_bytes", have);
        update(id, values);
        OutputStream out;
        try {
            out = new FileOutputStream(file, append);
        } catch (IOException e) {
            throw new FileError();
        }
        long since = SystemClock.elapsedRealtime();
        long sinceBytes = have;
        try (InputStream input = in; OutputStream output = out) {
            byte[] buffer = new byte[8192];
            for (int n; (n = input.read(buffer)) > 0; ) {
                if (stop[0]) {
                    return STATUS_PAUSED;
                }
                output.write(buffer, 0, n);
                have += n;
                long now = SystemClock.elapsedRealtime();
                if (now - since >= 500) {
                    values.put("current_bytes", have);
                    values.put("speed", (have - sinceBytes) * 1000 / (now - since));
                    update(id, values);
                    since = now;
                    sinceBytes = have;
                }
            }
        }
        values.put("current_bytes", have);
        values.put("total_bytes", have);
        update(id, values);
        return STATUS_SUCCESS;
    }

    private static final class FileError extends IOException {
    }
}
