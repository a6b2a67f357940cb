package com.zaltenex.newclass.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorlanex.android.account.entity.User;
import com.lorlanex.android.base.module.AbsApp;
import com.yy.android.educommon.utils.AppUtils;

public class SPProxy extends BasePrefStore {

    /**
     * Creates the instance on first call with no locking, then returns the stored one.
     */
    public static SPProxy g() {
        if (mInstance == null)
            mInstance = new SPProxy();

        return mInstance;
    }

    private static SPProxy mInstance;
    private final static String PREF_COMMON_NAME = "com.zaltenex.qa.PREFERENCE_COMMON";
    private final static String PREF_USER_PRIVATE_NAME = "com.zaltenex.qa.PREFERENCE_USER_PRIVATE";

    @Override
    public SharedPreferences commonPreference() {
        // Fetched from the application object on each call, so no Activity context is kept.
        return AbsApp.get().getSharedPreferences(PREF_COMMON_NAME, Context.MODE_PRIVATE);
    }


    /**
     * The key ends with the current version code, e.g. "NEED_UPDATE_VERSION120" for version 120,
     * so the flag reads false again after any version change.
     */
    public boolean needUpdateVersion(Context context) {
        return commonPreference().getBoolean("NEED_UPDATE_VERSION" + AppUtils.getVersionCode(context), false);
    }

    public void setNeedUpdateVersion(Context context, boolean flag) {
        commonPreference().edit().putBoolean("NEED_UPDATE_VERSION" + AppUtils.getVersionCode(context), flag).apply();
    }

    @Override
    protected SharedPreferences userPreference() {
        return AbsApp.get().getSharedPreferences(PREF_USER_PRIVATE_NAME, Context.MODE_PRIVATE);
    }

    public User getUser() {
        User tempUser = null;
        if (tempUser == null) {
            tempUser = new User();
        }
        return tempUser;
    }

    public void saveUser(User userInfo) {
    }

    // 设置离线下载时允许流量下载
    public void setAllowMobileNetworkDownload(boolean allow) {
        // Defaults to false, so mobile-data download stays off until it is set.
        commonPreference().edit().putBoolean("DOWNLOAD_TYPE", allow).apply();
    }

    // 是否允许流量下载离线视频
    public boolean isAllowMobileNetworkDownload() {
        return commonPreference().getBoolean("DOWNLOAD_TYPE", false);
    }

    // 记录是否已显示过视频引导
    public void setShowVideoGuideWindow() {

        // One-way flag. Nothing here sets it back to false.
        commonPreference().edit().putBoolean("is_ever_show_video_guide", true).apply();
    }

    public boolean isEverShowVideoGuideWindow() {
        return commonPreference().getBoolean("is_ever_show_video_guide", false);
    }
}
