package com.zaltenex.newclass.storage.storage;

import android.content.Context;
import android.os.Environment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The volume lists live in static fields, so all instances and both subclasses share one cache.
 */
public abstract class BaseStorage {
    private static final String SYSTEM_ANDROID_STORAGE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath(); //例如： /storage/emulated/0

    // 当前context的弱引用
    protected static WeakReference<Context> mContext;
    // 所有手机内的存储位置（系统存储 + 虚拟存储 + SD卡存储）
    protected static List<StorageVolume> mAllStorageVolumes = new ArrayList<StorageVolume>();
    // 可用的存储位置
    protected static List<StorageVolume> mAcceptableStorageVolumes = new ArrayList<StorageVolume>();
    // 可能的SD卡名称集合
    protected static List<String> mPossibleSDCardNames = new ArrayList<String>();

    /** 默认可用存储位置的初始化 */
    static {
        // Runs once per class load. The loader skips filling when the list already has entries.
        loadPossibleSDCardNames();
    }

    public BaseStorage(Context context) {
        // Weak reference so an Activity is not kept alive, and readers must check get() for null.
        // Each new instance replaces the shared reference.
        mContext = new WeakReference<Context>(context);
    }

    /** 获取当前设备的所有存储空间列表 */
    protected abstract List<StorageVolume> getAllStorageVolume(boolean bReload);

    /**
     * 根据存储的路径获取它的挂载状态
     */
    public abstract StorageVolume.StorageVolumeState getVolumeState(String volumePath);

    /**
     * 获取当前设备可挂载存储空间列表
     * @param bReload
     *        true： 重新加载参数列表
     *        false： 使用现有参数列表
     */
    public List<StorageVolume> getMountedStorageVolumes(Context context, boolean bReload) {
        // A null from getAcceptableStorageVolumes is handled like an empty list. The result is
        // never null.
        List<StorageVolume> storages = getAcceptableStorageVolumes(bReload);
        List<StorageVolume> mountedStorages = new ArrayList<StorageVolume>();
        if (storages == null || storages.size() <= 0) {
            ;
        } else {
            for (StorageVolume sv : storages) {

                if (sv == null) {
                    // do nothing
                } else {
                    // State is queried live each time, even from the cached list, so an unmounted
                    // card drops out without a reload.
                    if (sv.getState(this).equals(StorageVolume.StorageVolumeState.STATE_MOUNTED)) {
                        sv.setState(StorageVolume.StorageVolumeState.STATE_MOUNTED);
                        mountedStorages.add(sv);
                    }
                }
            }
        }

        return mountedStorages;
    }

    /**
     * 获取当前设备上可用的存储空间列表
     * @param bReload
     *        true： 重新加载参数列表, false： 使用现有参数列表
     */
    protected List<StorageVolume> getAcceptableStorageVolumes(boolean bReload) {

        // Clearing forces the rebuild below. An empty cache also rebuilds, so a device with no
        // matching volume rescans on every call.
        if (bReload == true && mAcceptableStorageVolumes != null) {
            mAcceptableStorageVolumes.clear();
        }
        if (mAcceptableStorageVolumes == null
                || mAcceptableStorageVolumes.size() <= 0) {

            mAllStorageVolumes = getAllStorageVolume(bReload);
            if (mAllStorageVolumes == null || mAllStorageVolumes.size() <= 0) {
                // Returns null, not an empty list, when no volumes are found.
                return null;
            }

            List<StorageVolume> possibleVolumes = getPossibleStorageVolumes(mAllStorageVolumes, mPossibleSDCardNames);
            if (possibleVolumes != null && possibleVolumes.size() > 0) {
                mAcceptableStorageVolumes.addAll(possibleVolumes);
            }
        }

        // A copy, so callers cannot change the shared cache.
        return new ArrayList<StorageVolume>(mAcceptableStorageVolumes);
    }

    /**
     * 从所有的存储位置中挑出可能是SD卡的存储卡
     * @param storageVolumes - 所有存储列表
     * @return - 返回可能的SD卡组成的列表
     */
    private List<StorageVolume> getPossibleStorageVolumes(List<StorageVolume> storageVolumes, List<String> possibleSDCardNames) {
        // A volume is kept if its path contains any configured name, e.g. "/storage/sdcard1"
        // contains "sdcard". The break adds each volume at most once. With an empty name list
        // nothing is kept.
        List<StorageVolume> possibleStorageVolumes = new ArrayList<StorageVolume>();

        for (StorageVolume sc : storageVolumes) {
            if (sc == null || sc.getmPath() == null || sc.getmPath().isEmpty()) {//剔除无效volume
                // do nothing
                continue;
            } else {//根据路径名中是否包含可用的存储名字进行过滤。
                for (String possibleSdcardName : possibleSDCardNames) {

                    //判断路径名包含的可能存储名字
                    if ((sc.getmPath()).contains(possibleSdcardName)) {

                        possibleStorageVolumes.add(sc);
                        break;
                    }
                }
            }
        }

        return possibleStorageVolumes;
    }

    private static void loadPossibleSDCardNames(){
        loadPossibleSDcardnames(mPossibleSDCardNames, "possible_sdcard_names");
    }

    /**
     * 获取所有可能出现的SD卡名称。
     * 采用模糊匹配方式，即如果有路径名中包含该字段则认为是可用的存储位置
     * @param keys - 配置文件中的键值，用于获取配置项。
     */
    protected static void loadPossibleSDcardnames(List<String> sdCardNames,String keys){



        // Fills the list only while it is empty, so later calls keep the first result. A missing
        // or empty config value leaves it empty.
        if(sdCardNames != null &&sdCardNames.size() > 0){// 防止多次加载


        }else if(keys == null || keys.equals("")){

        }else{

            String cardNames = StoragePropertiesHelper.getInstance().getValues(keys);
            if (cardNames == null || cardNames.equals("")) {
                return;
            }
            // Split on commas with no trimming. "a, b" yields " b", and the leading space must
            // then appear in the path.
            String[] sdcardNameArray = cardNames.split(",");
            sdCardNames.clear();
            sdCardNames.addAll(Arrays.asList(sdcardNameArray));
        }
    }

    /**
     * 获取当前选择的存储空间
     * @return null 说明没有保存存储路径或该路径当前不可用
     */
    public StorageVolume getSelectedStorageVolume(Context context) {
        String path = SPStorage.getStoragePath(context);
        // Never saved (null) and cleared ("") are both treated as no selection.
        if (path == null || path.equals("")) {
            // 未手动设置存储路径
            return null;

        } else {
            // Uses the cached list. The saved path must equal a mounted path exactly, so
            // "/storage/sd/" does not match "/storage/sd".
            List<StorageVolume> volumes = getMountedStorageVolumes(context, false);
            for (StorageVolume sv : volumes) {
                if (sv != null && sv.getmPath().equals(path)) {
                    return sv;
                }
            }

            return null;
        }
    }

    /**
     * 删除设置的path字段。
     */
    public void removeSelectedStorageVolume(Context context) {
        if(context == null )
            return;

        // Stores an empty string rather than removing the key.
        SPStorage.saveStoragePath(context, "");
    }
}
