package com.zaltenex.newclass.storage.storage;

import android.content.Context;
import android.os.StatFs;

import com.zaltenex.newclass.storage.storage.StorageVolume.StorageVolumeState;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Finds volumes by running the "mount" command and parsing its output.
 */
public class LowLevelSdkStorage extends BaseStorage {
    public LowLevelSdkStorage(Context context) {
        super(context);
    }

    @Override
    protected List<StorageVolume> getAllStorageVolume(boolean bReload) {
        // 重新加载时先清空已有列表
        if (bReload == true && mAllStorageVolumes != null) {
            mAllStorageVolumes.clear();
        }

        // getStorageVolumesFromProcMounts always returns a list, so the body runs once, and an
        // empty scan leaves the cache empty.
        while (mAllStorageVolumes == null || mAllStorageVolumes.size() <= 0) {
            List<StorageVolume> storageVolumes = getStorageVolumesFromProcMounts();

            if(storageVolumes == null || storageVolumes.size() < 0){

                continue;
            }

            mAllStorageVolumes.addAll(storageVolumes);
            break;
        }

        return new ArrayList<StorageVolume>(mAllStorageVolumes);
    }

    @Override
    public StorageVolumeState getVolumeState(String volumePath) {
        if (volumePath == null || volumePath.equals("")) {
            return StorageVolumeState.STATE_UNKNOWN;
        }

        // Rescans on every call, which clears the shared cache and runs "mount" again. A path
        // counts as mounted only if it equals a scanned mount point.
        List<StorageVolume> volumes = getAllStorageVolume(true);
        StorageVolume useVolume = null;
        if (volumes == null || volumes.size() <= 0) {
            return StorageVolumeState.STATE_UNKNOWN;
        }
        else{

            // 在列表中寻找对应的SD
            for (StorageVolume sd : volumes) {
                if (sd.getmPath().equals(volumePath)) {
                    useVolume = sd;
                    break;
                }
            }

            // 没找到的话，当作不可用
            if (useVolume == null) {
                return StorageVolumeState.STATE_NOT_MOUNTED;
            }
            // 在列表中找到，认为是可用的
            else {
                return StorageVolumeState.STATE_MOUNTED;
            }
        }
    }

    private StorageVolume createStorageVolume(String path){

        if (path == null || path.equals("")) {
            return null;
        }

        StatFs statFs = null;
        do {
            // StatFs throws for an unreadable path. Only IOException is caught by the caller, so
            // this escapes getStorageVolumesFromProcMounts.
            statFs = new StatFs(path);
        } while (statFs == null);

        // Every volume found this way has an empty description, is marked removable, and has
        // storage id -1.
        StorageVolume volume = new StorageVolume(path, "", false, false, true, -1);

        return volume;
    }

    // Catches strings from the output of the mount command that represent
    // volumes, splits them, encapsulates them in StorageVolume Objects and
    // creates a List
    // They take the form:
    // line = "/dev/block/vold/179:25 /mnt/sdcard/ext_sd vfat
    // rw,dirsync,nosuid,nodev,noexec,relatime,uid=1000,gid=1015,fmask=0002,
    // dmask=0002,allow_utime=0020,codepage=cp437,iocharset=iso8859-1,s"
    public List<StorageVolume> getStorageVolumesFromProcMounts(){

        StringBuilder sbMountInfo = new StringBuilder();
        String mount = new String();
        List<StorageVolume> volumes = new ArrayList<StorageVolume>();
        Process proc = null;
        BufferedReader br = null;

        try {
            Runtime r = Runtime.getRuntime();
            // Reads the command's standard output line by line.
            proc = r.exec("mount");

            InputStream is = proc.getInputStream();
            InputStreamReader ir = new InputStreamReader(is);
            br = new BufferedReader(ir);

            String tmp_string = null;
            while ((tmp_string = br.readLine()) != null) {

                // Keeps lines mentioning fat, fuse or storage, then drops any that also name
                // secure, asec, firmware, shell or obb.
                if (!tmp_string.contains("fat")
                        && !tmp_string.contains("fuse")
                        && !tmp_string.contains("storage")) {
                    // Skip lines that do not have fat, fuse or storage.
                    continue;

                    // Within those lines, skip the ones that have these
                    // keywords.
                } else if (tmp_string.contains("secure") || tmp_string.contains("asec")
                        || tmp_string.contains("firmware") || tmp_string.contains("shell")
                        || tmp_string.contains("obb")) {
                    continue;

                } else {// 记录mounts中的内容
                    sbMountInfo.append(tmp_string).append("\n\n");
                }

                // 获取存储设备基础信息
                String[] info = tmp_string.split(" ");
                if (1 >= info.length)
                    continue;

                mount = info[1];
                // Excludes mount points containing "legacy", "Data" or "data". The directory must
                // exist and be writable.
                if(mount.contains("/")
                        && !mount.contains("legacy")
                        && !mount.contains("Data")
                        && !mount.contains("data")){
                    File mount_file = new File(mount);
                    boolean able = (mount_file.exists() &&
                            mount_file.isDirectory() &&
                            mount_file.canWrite()) ? true : false;

                    if(able) {
                        StorageVolume volume = createStorageVolume(mount_file.getPath());
                        if(volume != null){

                            volumes.add(volume);
                        }
                    }
                }
            }
            sbMountInfo.toString();
        } catch (IOException e) {

            e.printStackTrace();
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (proc != null) {
                proc.destroy();
            }
        }


        return volumes;
    }
}
