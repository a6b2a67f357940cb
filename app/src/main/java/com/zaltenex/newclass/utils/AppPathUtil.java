/*
 * Builds the file-system locations the app reads and writes: per-user download folders, image
 * folders, log folders, the splash image and asset text. getUserDownloadPath picks the download
 * root from the saved SD card path, a StorageManager-created folder, or the app's own external
 * Downloads folder. The ebook, video and material paths append fixed subfolders to that root. Some
 * getters create their directory before returning its path, while others only build the path.
 */
package com.zaltenex.newclass.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaltenex.newclass.storage.PrefStore;
import com.zaltenex.newclass.storage.storage.StorageManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;

public class AppPathUtil {

    private final static String DOWNLOAD_PATH = "/zaltenex/download";
    private final static String IMAGE_PATH = "/zaltenex/image";
    private final static String UPLOAD_IMAGE_PATH = "/zaltenex/uploadimage";
    public final static String APP_ROOT_PATH = "/zaltenex";
    public final static String LOG_PATH = APP_ROOT_PATH + "/log";
    public final static String XLOG_PATH = APP_ROOT_PATH + "/xlog";
    public final static String CRASH_LOG_FILE_NAME = "edu24crash.txt";

    /**
     * Tries the path saved in PrefStore first; if it is empty or not writable, StorageManager
     * creates a download folder and that path is used instead. The user-id folder with a trailing
     * separator is then appended, and if the result is still empty or not writable, getAppPath is
     * returned.
     */
    public static String getUserDownloadPath(Context context) {
        String path = PrefStore.getInstance().getSDcardPath();
        if (TextUtils.isEmpty(path) || !com.yy.android.educommon.utils.FileUtils.isWriteable(path)) {
            StorageManager mStorageManager = StorageManager.getInstance(context, context.getPackageName());
            File file = mStorageManager.createDownloadFullPath(context);
            if (file != null) {
                path = file.getPath();
            }


        }
        if (!TextUtils.isEmpty(path) && com.yy.android.educommon.utils.FileUtils.isWriteable(path)) {
            // Example: root /sdcard/dl and user 42 give /sdcard/dl/42/, to which callers add
            // subfolders such as ebook/.
            path = path + File.separator + StudyCenterUserHelper.getUserId() + File.separator;
        }
        if (!TextUtils.isEmpty(path) && com.yy.android.educommon.utils.FileUtils.isWriteable(path)) {
            return path;
        }
        return getAppPath(context);
    }

    @NonNull
    private static String getAppPath(Context context) {
        // App-specific external Downloads folder plus the user id; the directory is not created
        // here.
        File downloadsFiles = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        File download = new File(downloadsFiles, File.separator + StudyCenterUserHelper.getUserId() + File.separator);
        return download.getAbsolutePath();
    }

    public static String getEBookDownloadPath(Context context) {
        return getUserDownloadPath(context) + "ebook/";
    }

    public static String getVideoDownloadPath(Context context) {
        return getUserDownloadPath(context) + "B2C/VIDEO/";
    }

    public static String getMaterialDownloadPath(Context context) {
        return getUserDownloadPath(context) + "material/";
    }

    /**
     * Lives in internal storage, not under the user download root.
     */
    public static String getMaterialDownloadCachePath(Context context) {
        return context.getFilesDir() + "/material/";
    }

    public static String getImageDownloadPath(Context context) {
        // Public external Downloads folder; mkdir below creates only the image level, not its
        // parents.
        File rootFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), Environment.DIRECTORY_DOWNLOADS);

        File imageFile = new File(rootFile, "image");
        if (!imageFile.exists()) {
            imageFile.mkdir();
        }

        return imageFile.getAbsolutePath();
    }

    public static String getImageUploadPath() {
        File file = new File(Environment.getExternalStorageDirectory(), UPLOAD_IMAGE_PATH);
        if (!file.exists()) {
            // mkdirs also creates any missing parent folders.
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }

    /** 日志目录位于应用外部私有目录下 */
    public static String getAppLogPath(Context context) {
        File target = new File(context.getExternalFilesDir(null), "log/ylog");
        if (!target.exists()) {
            //noinspection ResultOfMethodCallIgnored
            target.mkdirs();
        }
        return target.getAbsolutePath();
    }

    /** 日志目录位于应用外部私有目录下 */
    public static String getAppXLogPath(Context context) {
        File target = new File(context.getExternalFilesDir(null), "log/xlog");
        if (!target.exists()) {
            //noinspection ResultOfMethodCallIgnored
            target.mkdirs();
        }
        return target.getAbsolutePath();
    }

    @Nullable
    public static String getAppRootPath(Context context) {
        File target = context.getExternalFilesDir(null);
        // Null when external storage is unavailable, so callers must handle null.
        if (null == target) return null;
        if (!target.exists()) {
            //noinspection ResultOfMethodCallIgnored
            target.mkdirs();
        }
        return target.getAbsolutePath();
    }

    public static String getSplashImagePath(Context context) {
        // Only builds the path; the file may not exist.
        File target = new File(context.getFilesDir(), "hqwx_splash.jpg");
        return target.getAbsolutePath();
    }


    public static String getJson(Context context, String fileName) {
            StringBuilder stringBuilder = new StringBuilder();
            AssetManager assetManager = context.getAssets();
            // Lines are joined without line breaks; on an IOException, whatever was read before it
            // is returned, which may be an empty string.
            try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                        assetManager.open(fileName)))) {
                String line;
                while ((line = bf.readLine()) != null) {
                    stringBuilder.append(line);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return stringBuilder.toString();
        }


}
