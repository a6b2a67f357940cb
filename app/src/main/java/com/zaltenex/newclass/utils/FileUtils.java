package com.zaltenex.newclass.utils;

/**
 * File checks of the study center, over educommon's FileUtils.
 */
public class FileUtils {

    public static boolean isFileExist(String path) {
        return com.yy.android.educommon.utils.FileUtils.exists(path);
    }
}
