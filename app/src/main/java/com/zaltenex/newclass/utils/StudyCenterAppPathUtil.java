/*
 * Resolves where the app keeps its files. Internal files storage holds materials and the splash
 * image, shared external storage holds image downloads and uploads, and the app-specific external
 * files directory holds logs and the cache root. Most getters create their directory when missing
 * before returning its absolute path; getJson instead reads a text file from assets.
 */
package com.zaltenex.newclass.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Environment;

import androidx.annotation.Nullable;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;

public class StudyCenterAppPathUtil {
    /** 缓存根目录名 */
    public static final String APP_ROOT_PATH = "/zaltenex";
    /** 日志记录目录名 */
    public static final String LOG_PATH = APP_ROOT_PATH + "/log";
    /** 日志记录目录名 */
    public static final String XLOG_PATH = APP_ROOT_PATH + "/xlog";

    /**
     * 文件缓存的子路径(下载）
     */
    private static final String DOWNLOAD_PATH = APP_ROOT_PATH + "/download";

    /**
     * 图片本地缓存的路径
     */
    private static final String IMAGE_PATH = APP_ROOT_PATH + "/image";

    /**
     * 截取图片上传地址
     */
    private static final String UPLOAD_IMAGE_PATH = APP_ROOT_PATH + "/uploadimage";


    /** 崩溃日志文件名 */
    public static final String CRASH_LOG_FILE_NAME = "edu24crash.txt";


    /**
     * Android内部文件目录下的资料路径
     */
    public static String getMaterialDownloadCachePath(Context context) {
        // Only builds the path, with a trailing slash; the material directory is not created here.
        return context.getFilesDir() + "/material/";
    }

    /**
     * 获取图片文件的存放位置<br/>
     *
     * @return 图片路径：/sdcard/Download/image
     */
    public static String getImageDownloadPath(Context context) {
        // Uses the shared Download folder on external storage, so the path lies outside the app's
        // own directories.
        File downloadDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), Environment.DIRECTORY_DOWNLOADS);
        File imageDir = new File(downloadDir, "image");

        if (!imageDir.exists()) {
            imageDir.mkdir();
        }
        return imageDir.getAbsolutePath();
    }

    /**
     * 上传图片路径
     *
     * @return => /sdcard/zaltenex/uploadimage/
     */
    public static String getImageUploadPath() {

        File downloadDir = Environment.getExternalStorageDirectory();

        // File joins parent and child, so the leading "/" in the constant still gives a path under
        // external storage. mkdirs also creates /zaltenex when it is missing.
        File imageUploadDir = new File(downloadDir, UPLOAD_IMAGE_PATH);
        if (!imageUploadDir.exists()) {
            imageUploadDir.mkdirs();
        }
        return imageUploadDir.getAbsolutePath();
    }

    /**
     * 获取日志路径 : "/sdcard/Android/data/[app_package_name]/files/log/ylog"
     */
    public static String getAppLogPath(Context context) {
        // Both log getters nest under log/ in the app-specific external directory, ylog here and
        // xlog below; mkdirs creates log too.
        File file = new File(context.getExternalFilesDir(null), "log/ylog");
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }

    public static String getAppXLogPath(Context context) {
        File file = new File(context.getExternalFilesDir(null), "log/xlog");
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }

    /**
     * 获取缓存根路径 : /sdcard/Android/data/[app_package_name]/files
     */
    @Nullable
    public static String getAppRootPath(Context context) {
        File file = context.getExternalFilesDir(null);
        // getExternalFilesDir returns null when shared storage is unavailable, and this getter
        // passes that on as null instead of a path.
        if (file == null) {
            return null;
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }

    /**
     * 获取启动图片路径 : [内部files目录]/hqwx_splash.jpg
     */
    public static String getSplashImagePath(Context context) {
        // Only builds the path; whether the splash image exists is left to the caller.
        File file = new File(context.getFilesDir(), "hqwx_splash.jpg");
        return file.getAbsolutePath();
    }

    /**
     * 从assets目录中读取json数据
     */
    public static String getJson(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                assetManager.open(fileName)))) {
            String line;
            while ((line = bf.readLine()) != null) {
                // readLine strips line terminators, so lines are joined with no separator; this
                // suits JSON, where newlines are only whitespace.
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            // A missing asset or read error is only printed, and whatever was read so far is
            // returned, an empty string if nothing was read.
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }
}
