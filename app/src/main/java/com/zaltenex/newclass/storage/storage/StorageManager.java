/*
 * Picks a storage location for downloads. A lazily created singleton holds one BaseStorage, chosen
 * by SDK level on first use, and forwards volume queries to it. getDownloadStoragePath tries the
 * user's selected volume first, then the mounted volume with the most free space, then the primary
 * external storage, and saves the chosen path through SPStorage. createDownloadFullPath turns that
 * volume into the app's Downloads directory on it and creates the directory when it is missing.
 */
package com.zaltenex.newclass.storage.storage;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import androidx.annotation.CheckResult;
import androidx.annotation.Nullable;

import java.io.File;
import java.util.List;

public class StorageManager {
    public static final String TAG = "StorageManager";
    /**
     * One shared instance; once it exists, the context and root directory passed to later
     * getInstance calls are ignored.
     */
    private static StorageManager mInstance;
    /**
     * Cached strategy, filled by the first getStorage call that has a non-null context.
     */
    private BaseStorage mStorage;

    /**
     * Only checks the context; neither argument is stored.
     */
    private StorageManager(Context mContext, String appRootDir) {
        if (mContext == null)
            throw new RuntimeException(
                    "StorageManager constructor param context is null!");
    }

    /**
     * 获取存储管理单例
     */
    public static StorageManager getInstance(Context mContext, String appRootDir) {
        if (mInstance == null) {
            mInstance = new StorageManager(mContext.getApplicationContext(),
                    appRootDir);
        }

        return mInstance;
    }

    /**
     * 创建对应存储方式实例
     */
    private static BaseStorage createStorage(Context mContext) {
        if (mContext == null)
            return null;

        int sdkVersion = android.os.Build.VERSION.SDK_INT;

        // API levels below 12 get LowLevelSdkStorage and all others get HighLevelSdkStorage; both
        // receive the application context.
        if (sdkVersion < 12) {
            return new LowLevelSdkStorage(mContext.getApplicationContext());
        } else {
            return new HighLevelSdkStorage(mContext.getApplicationContext());
        }
    }

    /**
     * 获取存储方式
     */
    public BaseStorage getStorage(Context mContext) {
        // A null context makes createStorage return null, so the field stays null and the next
        // call with a valid context tries again.
        if (mStorage == null) {
            mStorage = createStorage(mContext);
        }

        return mStorage;
    }

    /**
     * 获取已挂载的外接存储列表
     */
    public List<StorageVolume> getMountedStorageVolumes(Context mContext,
                                                        boolean validateStorageCanUse) {
        // Returns null rather than an empty list when no storage strategy could be created.
        BaseStorage mStorage = getStorage(mContext);

        if (mStorage != null) {
            return mStorage.getMountedStorageVolumes(mContext,
                    validateStorageCanUse);
        }

        return null;
    }

    /**
     * 获取下载使用的存储空间
     */
    @Nullable
    @CheckResult
    public StorageVolume getDownloadStoragePath(Context mContext) {
        StorageVolume mDesignatedPath = null;
        String mStoragePath = null;
        try {
            // Order of preference: the volume the user chose, then the mounted volume with the
            // most free space (with usability checks on), then the default external storage if it
            // is mounted.
            mDesignatedPath = getSelectedStorageVolume(mContext);

            if (mDesignatedPath == null) {
                mDesignatedPath = getMainStorageVolume(getMountedStorageVolumes(mContext, true));
            }

            // Only a path found by the first two steps goes into mStoragePath and is saved; the
            // fallback from createExternalStorageVolume is returned but not saved.
            if (mDesignatedPath != null) {
                mStoragePath = mDesignatedPath.getmPath();
            } else if (Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED)) {
                // 如果既不能从存储信息实体类里面取出指定可用的存储路径，又不能从已挂载列表中获取到可用的存储路径
                mDesignatedPath = createExternalStorageVolume();
            }
        } catch (Exception e) {
            // Any exception on the way, including one from StatFs, gives a null result, and
            // nothing is saved.
            e.printStackTrace();
            return null;
        }
        if (!TextUtils.isEmpty(mStoragePath)) {
            SPStorage.saveStoragePath(mContext, mStoragePath);
        }
        return mDesignatedPath;
    }

    /**
     * 构建完整路径
     */
    public File createDownloadFullPath(Context mContext) {
        if (mContext == null)
            throw new RuntimeException(
                    "StorageManager method createDownloadFullPath param context is null");

        String mResultStoragePath = null;
        StorageVolume mStorageVolume = getDownloadStoragePath(mContext);

        if (mStorageVolume != null) {
            mResultStoragePath = mStorageVolume.getmPath();
        }

        // 取出默认存储路径，用来判断是否位于所选存储下
        File mDefaultPath = mContext.getExternalFilesDir(
                Environment.DIRECTORY_DOWNLOADS);

        // The trailing separator makes the prefix test below match whole directory names. For a
        // volume "/storage/sdcard1" the test uses "/storage/sdcard1/", so a default path under
        // "/storage/sdcard10" is not taken as lying on it. With no usable volume, the
        // getExternalFilesDir result is returned as it is.
        if (!TextUtils.isEmpty(mResultStoragePath)) {
            if (!mResultStoragePath.endsWith(File.separator)) {
                mResultStoragePath = mResultStoragePath + File.separator;
            }
        } else {
            // 外部存储不可用
            return mDefaultPath;
        }

        // 默认路径不为空且位于所选存储下时直接使用
        if (mDefaultPath != null
                && mDefaultPath.getAbsolutePath().startsWith(mResultStoragePath)) {
            return mDefaultPath;
        } else {
            // Example: the volume "/storage/sdcard1/" and the package "com.example" give
            // "/storage/sdcard1/Android/data/com.example/files/Download/".
            mResultStoragePath += "Android/data/" + mContext.getPackageName()
                    + File.separator + "files" + File.separator
                    + Environment.DIRECTORY_DOWNLOADS + File.separator;
        }
        File mFile = new File(mResultStoragePath);

        if (!(mFile.exists() && mFile.isDirectory())) {
            // 目录不存在，创建目录
            mFile.mkdirs();
        }

        return mFile;
    }

    /**
     * 获取手动设置的存储路径
     */
    public StorageVolume getSelectedStorageVolume(Context mContext) {
        BaseStorage mStorage = getStorage(mContext);

        if (mStorage != null) {
            return mStorage.getSelectedStorageVolume(mContext);
        }

        return null;
    }

    /**
     * 找出剩余空间最多的存储路径
     */
    public StorageVolume getMainStorageVolume(
            List<StorageVolume> mVolumeList) {
        // A null or empty list gives null.
        if (mVolumeList != null && mVolumeList.size() > 0) {
            StorageVolume mDesignatedPath = mVolumeList.get(0);

            for (int i = 1; i < mVolumeList.size(); i++) {
                StorageVolume mTmpPath = mVolumeList.get(i);

                // BigInteger.max returns one of its two operands, so a reference comparison of its
                // result shows which volume reported more free space. Example: with the current
                // pick at 2 GB and a candidate at 5 GB, max returns the candidate's value and the
                // candidate becomes the pick.
                if (mTmpPath.getmFreeSize().max(mDesignatedPath.getmFreeSize()) == mTmpPath.getmFreeSize()) {
                    mDesignatedPath = mTmpPath;
                }
            }

            return mDesignatedPath;
        }

        return null;
    }

    /**
     * 创建默认的外部存储路径信息实体类
     */
    private StorageVolume createExternalStorageVolume() {
        // Builds a volume for the primary external storage with every flag false and description
        // id -1.
        String mPath = Environment.getExternalStorageDirectory().getPath();
        if (mPath == null) {
            return null;
        }
        StatFs mStats = new StatFs(mPath);
        StorageVolume mVolume = new StorageVolume(mPath, "默认存储",
                false, false, false, -1);
        // Replaces the StatFs that the constructor already built for the same path; the size
        // fields computed there are not recalculated.
        mVolume.setStatFs(mStats);
        return mVolume;
    }

    /**
     * 删除用户手动设置的路径
     */
    public void removeSelectedStorage(Context mContext) {
        // Returning early on a null context also means getStorage always gets a context, so
        // mStorage is not null below.
        if (mContext == null)
            return;

        BaseStorage mStorage = getStorage(mContext);
        mStorage.removeSelectedStorageVolume(mContext);
    }
}
