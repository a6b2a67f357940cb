package com.zaltenex.newclass.storage.storage;

import android.content.Context;
import android.content.SharedPreferences;

public class SPStorage{
    // 获取存储根路径
    public static String getStoragePath(Context context) {
        // All values live in the "storage_settings" preferences file.
        SharedPreferences preferences = context.getSharedPreferences("storage_settings", Context.MODE_PRIVATE);
        if (preferences == null){
            return null;
        }else{
            // Null when never saved, and "" after removeSelectedStorageVolume.
            return preferences.getString("storage_path",null);
        }
    }

    //获取存储名称
    public static String getStorageName(Context context) {
        SharedPreferences preferences =  context.getSharedPreferences("storage_settings", Context.MODE_PRIVATE);
        if (preferences == null){
            return null;
        }else{
            return preferences.getString("storage_name",null);
        }
    }
    //保存存储路径
    public static void saveStoragePath(Context context,String storagePath) {
        SharedPreferences preferences = context.getSharedPreferences("storage_settings", Context.MODE_PRIVATE);
        if (preferences == null){
            return ;
        }

        SharedPreferences.Editor editor =  preferences.edit();
        editor.putString("storage_path", storagePath);
        // commit() writes synchronously on the calling thread, so an immediate read sees the new
        // path.
        editor.commit();
    }

}
