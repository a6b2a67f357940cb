package com.yy.android.educommon.utils;

import android.os.StatFs;
import android.text.TextUtils;

import java.io.File;

/** File helpers over paths given as strings. */
public final class FileUtils {

    private FileUtils() {
    }

    /** Deletes the file, or the folder with all it holds; true when nothing is left at the path. */
    public static boolean delete(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        return delete(new File(path));
    }

    private static boolean delete(File file) {
        File[] children = file.isDirectory() ? file.listFiles() : null;
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete() || !file.exists();
    }

    public static boolean exists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    /** Space free for the app on the volume that holds the path, in KB (callers multiply by 1024). */
    public static long getAvailableSpace(String path) {
        if (TextUtils.isEmpty(path)) {
            return 0;
        }
        File file = new File(path);
        while (file != null && !file.exists()) {
            file = file.getParentFile();
        }
        if (file == null) {
            return 0;
        }
        try {
            StatFs stat = new StatFs(file.getPath());
            return stat.getAvailableBytes() / 1024;
        } catch (RuntimeException e) {
            return file.getUsableSpace() / 1024;
        }
    }

    /** Whether a file can be written in the folder (created when missing). */
    public static boolean isWriteable(String dir) {
        if (TextUtils.isEmpty(dir)) {
            return false;
        }
        File folder = new File(dir);
        if (!folder.exists() && !folder.mkdirs()) {
            return false;
        }
        return folder.isDirectory() && folder.canWrite();
    }
}
