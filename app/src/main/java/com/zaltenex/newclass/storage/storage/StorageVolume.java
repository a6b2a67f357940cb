/*
 * Describes one storage volume: its path, description, flags, and sizes read from StatFs at
 * construction. Sizes are BigInteger products of block counts and block size, so large volumes
 * cannot overflow. Mount state is kept in a settable field and can also be asked of a BaseStorage.
 * Two volumes are equal when their non-empty paths match, so they can serve as keys in hash sets
 * and maps.
 */
package com.zaltenex.newclass.storage.storage;

import android.os.StatFs;

import java.math.BigInteger;

/**
 * 外部存储实体类
 */
public class StorageVolume {
    public static final String TAG = "StorageVolume";
    public static final long MAX_FILE_SIZE_NOT_KNOWN = -1;

    private final String mPath; // 存储路径
    private final String mDescription; // 描述信息
    private final boolean mRemovable; // 是否可以移除
    private final boolean mEmulated; // 是否虚拟
    private final boolean mAllowMassStorage;
    private final BigInteger mMaxFileSize; // 总容量(单位为byte)
    private int descriptionId = -1;
    /**
     * Stays null until setState is called; getState(BaseStorage) neither reads nor updates it.
     */
    private StorageVolumeState state;
    public enum StorageVolumeState {
        STATE_MOUNTED,STATE_NOT_MOUNTED,STATE_UNKNOWN;

        @Override
        public final String toString() {
            // Each branch returns the constant's own name, so the result matches name().
            if (this==STATE_MOUNTED){
                return "STATE_MOUNTED";
            }else if (this == STATE_NOT_MOUNTED){
                return "STATE_NOT_MOUNTED";
            }else if (this == STATE_UNKNOWN){
                return "STATE_UNKNOWN";
            }
            return super.toString();
        }
    }

    public StorageVolumeState getState() {
        return state;
    }

    public void setState(StorageVolumeState state) {
        this.state = state;
    }

    private BigInteger mFreeSize; // 剩余容量
    private StatFs statFs;
    private int storageId;

    /**
     * Same as the six-argument constructor, plus a storage id; the six-argument form leaves
     * storageId at 0.
     */
    public StorageVolume(String path, String description,
                         boolean allowMassStorage, boolean emulated, boolean removable,
                         int storageId, int descriptionId) {
        this(path, description, allowMassStorage, emulated,
                removable, descriptionId);
        this.storageId = storageId;
    }

    public StorageVolume(String path, String description,
                         boolean allowMassStorage, boolean emulated, boolean removable,
                         int descriptionId) {
        mPath = path;
        mDescription = description;
        mAllowMassStorage = allowMassStorage;
        mEmulated = emulated;
        mRemovable = removable;
        this.descriptionId = descriptionId;

        // StatFs is queried at once, so the path must be valid or construction throws. Example:
        // 1,000,000 blocks of 4096 bytes give a total size of 4,096,000,000 bytes.
        statFs = new StatFs(mPath);

        mMaxFileSize = BigInteger.valueOf(statFs.getBlockCount()).multiply(BigInteger.valueOf(statFs.getBlockSize()));
        mFreeSize = BigInteger.valueOf(statFs.getFreeBlocks()).multiply(BigInteger.valueOf(statFs.getBlockSize()));
    }

    public int getStorageId() {
        return storageId;
    }

    public void setStorageId(int storageId) {
        this.storageId = storageId;
    }

    public StatFs getStatFs() {
        return statFs;
    }

    /**
     * Replacing the StatFs does not recompute mMaxFileSize or mFreeSize.
     */
    public void setStatFs(StatFs statFs) {
        this.statFs = statFs;
    }

    public int getDescriptionId() {
        return descriptionId;
    }

    public void setDescriptionId(int descriptionId) {
        this.descriptionId = descriptionId;
    }

    public BigInteger getmFreeSize() {
        return mFreeSize;
    }

    /**
     * The free size is a snapshot from construction unless a newer value is set here.
     */
    public void setmFreeSize(BigInteger mFreeSize) {
        this.mFreeSize = mFreeSize;
    }

    public boolean ismAllowMassStorage() {
        return mAllowMassStorage;
    }

    public String getmDescription() {
        return mDescription;
    }

    public boolean ismEmulated() {
        return mEmulated;
    }

    public BigInteger getmMaxFileSize() {
        return mMaxFileSize;
    }

    public String getmPath() {
        return mPath;
    }

    public boolean ismRemovable() {
        return mRemovable;
    }

    /**
     * 通过存储方式获取该存储路径的挂载状态
     */
    public StorageVolumeState getState(BaseStorage storage) {
        return storage.getVolumeState(getmPath());
    }

    /**
     * 对象比对
     */
    @Override
    public boolean equals(Object obj) {
        // Comparison by path happens only when this volume has a non-empty path; otherwise, or
        // when obj is not a StorageVolume, it falls back to identity.
        if (obj == null || !(obj instanceof StorageVolume) || getmPath() == null || getmPath().equals("")) {
            return super.equals(obj);
        }
        final StorageVolume mCompareObj = (StorageVolume) obj;

        return getmPath().equals(mCompareObj.getmPath());
    }

    @Override
    public int hashCode() {
        // Matches equals: equal non-empty paths give equal hash codes, and a null or empty path
        // falls back to identity hashing.
        if (getmPath() == null || getmPath().equals("")) {
            return super.hashCode();
        }
        return getmPath().hashCode();
    }
}
