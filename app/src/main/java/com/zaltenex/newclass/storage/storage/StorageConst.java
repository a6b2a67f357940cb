/*
 * Defines path constants for storage code: a relative video download folder and absolute paths to
 * vold.fstab under the system root and to the proc mounts file.
 */
package com.zaltenex.newclass.storage.storage;

import android.os.Environment;

import java.io.File;

/**
 * FSTAB_PATH is built from Environment.getRootDirectory() once, when this class is first
 * initialized.
 */
public class StorageConst {

    /**
     * 存储路径的名字例如：B2C/VIDEO/
     */
    public static final String VIDEO_DOWNLOAD_PATH = "B2C/VIDEO/";
    /** linux vold.fstab文件路径 */
    public static final String FSTAB_PATH =Environment.getRootDirectory().getAbsolutePath()+File.separator+"etc"+File.separator+"vold.fstab";
    /** 手机的mounts集合 */
    public static final String PROC_MOUNTS =File.separator+"proc"+File.separator+"mounts";

}
