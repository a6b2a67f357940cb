package com.zaltenex.newclass.storage.storage;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.Log;

import com.zaltenex.newclass.storage.storage.StorageVolume.StorageVolumeState;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * 通过反射系统StorageManager来实现存储的处理
 */
public class HighLevelSdkStorage extends BaseStorage {
    /**
     * Cached after the first non-null lookup in getSystemStorageManager.
     */
    private Object[] mSystemStorageVolumes;
    private Object mSystemStorageManager;

    public HighLevelSdkStorage(Context context) {
        super(context);
    }

    @Override
    protected List<StorageVolume> getAllStorageVolume(boolean bReload) {

        // 首先是清除已经搜寻到的存储设备列表
        if (bReload == true && mAllStorageVolumes != null) {
            mAllStorageVolumes.clear();
        }

        Method methodStorageVolumes = null;
        //检查数据是否已经加载
        if (mAllStorageVolumes != null && mAllStorageVolumes.size() > 0) {
            return new ArrayList<StorageVolume>(mAllStorageVolumes);
        }
        // Looks up getVolumeList once.
        methodStorageVolumes = getVolumesMethod();

        try {
            // Calls getVolumeList on the system StorageManager through reflection. The result is
            // the platform's array of volume objects.
            mSystemStorageVolumes = (Object[]) methodStorageVolumes.invoke(mSystemStorageManager);

            List<StorageVolume> tmpStorageVolumes = getStorageVolumeList( mSystemStorageVolumes);
            if (tmpStorageVolumes == null || tmpStorageVolumes.size() <= 0) {
                return null;
            }

            // Appends to the shared list, so it relies on the list having been cleared or being
            // empty.
            mAllStorageVolumes.addAll(tmpStorageVolumes);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            return null;
        } catch (InvocationTargetException e) {
            e.printStackTrace();
            return null;
        } catch (NullPointerException e) {
            e.printStackTrace();
            return null;
        }

        return new ArrayList<StorageVolume>(mAllStorageVolumes);
    }

    @Override
    public StorageVolumeState getVolumeState(String volumePath) {

        if (volumePath == null) {
            return StorageVolumeState.STATE_UNKNOWN;
        }

        Method method = getVolumeStateMethod();
        if (method == null) {
            return StorageVolumeState.STATE_UNKNOWN;
        }

        try {
            String state = (String) method.invoke(mSystemStorageManager, volumePath);
            // Only the exact MEDIA_MOUNTED string counts as mounted. Any other state maps to
            // NOT_MOUNTED, and a reflection failure maps to UNKNOWN.
            if (Environment.MEDIA_MOUNTED.equals(state)) {
                return StorageVolumeState.STATE_MOUNTED;
            }
            else
            {
                return StorageVolumeState.STATE_NOT_MOUNTED;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return StorageVolumeState.STATE_UNKNOWN;
        }
    }

    /**
     * 把系统返回的存储对象转换为StorageVolume列表
     */
    private List<StorageVolume> getStorageVolumeList(Object[] objects){

        if(objects == null || objects.length <= 0)
            return null;

        List<StorageVolume> mVolumes = new ArrayList<StorageVolume>();

        for (Object obj : objects) {

            StorageVolume volume = getStorageVolume(obj);
            if (volume != null) {

                mVolumes.add(volume);
            }
        }

        //删除重复的路径项
        mVolumes = filterRepeatedVolume(mVolumes);

        return mVolumes;
    }

    /**
     * 过滤重复
     */
    private List<StorageVolume> filterRepeatedVolume(List<StorageVolume> volumes){
        if(volumes == null || volumes.size() <= 0)
            return volumes;

        // LinkedHashSet keeps the first of each equal entry and the original order. Equality is
        // StorageVolume's own equals/hashCode.
        Set<StorageVolume> mSet = new LinkedHashSet<StorageVolume>(volumes);
        volumes.clear();
        volumes.addAll(mSet);

        return volumes;
    }

    /**
     * Reads volume properties by calling public no-arg methods by name. Returns null for a volume
     * with no path, or on any exception.
     */
    private StorageVolume getStorageVolume(Object obj){

        if (obj == null)
            return null;

        try {
            String path = getFieldString(obj, "getPath");
            String description = getFieldString(obj, "getDescription");
            int labelId = -1;
            if (TextUtils.isEmpty(path)) {
                return null;
            }

            // When a resource id exists and the context is alive, it overrides the text from
            // getDescription.
            labelId = getFieldDescriptionId(obj, "getDescriptionId");
            if (labelId != -1 && mContext.get() != null) {
                description = mContext.get().getString(labelId);
            }

            // Handles "string/x" and one-prefix forms such as "@string/x". The text after the last
            // "string/" is looked up in the "android" package. An unknown key gives id 0,
            // getString throws, and the catch below drops the volume.
            if (!TextUtils.isEmpty(description) && (description.startsWith("string/") || description.startsWith("string/", 1))) {
                String key = description.substring(description.lastIndexOf("string/") + "string/".length());
                if (mContext.get() != null) {
                    if(!TextUtils.isEmpty(key)){
                        int resId = mContext.get().getResources().getIdentifier(key, "string", "android");
                        description = mContext.get().getString(resId);
                    }
                }
            }


            if (TextUtils.isEmpty(description)) {
                // Fallback label is a fixed prefix followed by the path.
                description = "\u5b58\u50a8\u5361 " + path;
            }

            StatFs statFs = null;
            // The StatFs constructor never returns null, so this runs once. An unreadable path
            // throws and the volume is dropped below.
            do {
                statFs = new StatFs(path);
            } while (statFs == null);

            // A method that is missing or returns null gives false, or -1 for the id.
            boolean isRemovable = getFieldBoolean(obj, "isRemovable");
            boolean isEmulated = getFieldBoolean(obj, "isEmulated");
            boolean allowMassStorage = getFieldBoolean(obj, "allowMassStorage");
            int storageId = getFieldStorageId(obj, "getStorageId");

            StorageVolume volume = new StorageVolume(path, description, allowMassStorage, isEmulated, isRemovable, storageId, labelId);


            return volume;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    private Object getFieldFromMethod(Object obj, String fieldName){
        Object ret = null;
        do {
            try {
                // NoSuchMethodException ends with null. A method returning null also ends with
                // null, because the return sits inside the try.
                Method method = obj.getClass().getMethod(fieldName);
                if(method != null){
                    ret = method.invoke(obj);
                }
                return ret;
            } catch (Exception e) {
                if(e instanceof NoSuchMethodException){
                    Log.d("HighLevelSdkStroage", "找不到方法" + fieldName);
                    return  null;
                }
                e.printStackTrace();
                break;
            }
        }while(ret == null);

        return ret;
    }

    private int getFieldStorageId(Object obj,String fieldName){

        Object storageId = getFieldFromMethod(obj, fieldName);

        try{
            // cast(null) returns null, and unboxing it throws, so a null id becomes -1.
            return Integer.class.cast(storageId);
        }catch (Exception e){
            e.printStackTrace();
        }

        return -1;
    }

    private long getFieldMaxFileSize(Object obj, String fieldName) {

        Object fileSize = getFieldFromMethod(obj, fieldName);

        try {
            return Long.class.cast(fileSize);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return StorageVolume.MAX_FILE_SIZE_NOT_KNOWN;
    }

    private boolean getFieldBoolean(Object obj, String fieldName) {
        Object boolObj = getFieldFromMethod(obj, fieldName);

        try {
            // As with the id, null unboxing is caught and becomes false.
            return Boolean.class.cast(boolObj);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private String getFieldString(Object obj, String fieldName) {
        Object strObj = getFieldFromMethod(obj, fieldName);
        // Any non-String result is treated as absent.
        if (strObj == null || !(strObj instanceof String)) {
            return null;
        }

        return (String)strObj;
    }

    private int getFieldDescriptionId(Object obj, String fieldName) {
        Object objDescriptionId = getFieldFromMethod(obj, fieldName);
        // -1 marks "no resource id", the value tested before getString.
        if (objDescriptionId == null) {
            return -1;
        }

        try {
            return Integer.class.cast(objDescriptionId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /** 当前设备的存储设备列表在默认的storagemanager中获取 */
    private Method getVolumesMethod() {

        Method method = null;
        Object objStorageManager = getSystemStorageManager();
        if (objStorageManager != null) {
            try {
                // Looked up on the runtime class, so a non-public platform method can still be
                // found. Absence gives null.
                method = objStorageManager.getClass().getMethod("getVolumeList");
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }
        }

        return method;
    }

    private Method getVolumeStateMethod() {

        Object objStorageManager = getSystemStorageManager();
        if (objStorageManager == null) {
            return null;
        }

        try {
            Method method = objStorageManager.getClass().getMethod("getVolumeState", String.class);
            return method;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    private Object getSystemStorageManager(){

        // context为空时无法获取系统StorageManager
        if(mSystemStorageManager != null)
        {
            return mSystemStorageManager;
        }else{
            // While the context is gone this returns null, and the lookup is tried again on the
            // next call.
            if(mContext != null && mContext.get() != null){
                mSystemStorageManager = mContext.get().getSystemService(Context.STORAGE_SERVICE);
            }else{
                mSystemStorageManager = null;
            }
        }

        return mSystemStorageManager;
    }
}
