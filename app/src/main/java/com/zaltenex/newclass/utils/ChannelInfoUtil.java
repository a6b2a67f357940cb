/*
 * Resolves the distribution channel name that PackerNg reads from the APK, caching it in a static
 * field and using "official" when none is found.
 */
package com.zaltenex.newclass.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.mcxiaoke.packer.helper.PackerNg;

/**
 * 获取渠道名称工具类
 */
public class ChannelInfoUtil {
    private static final String LOG_TAG              = "ChannelInfoUtil";
    private static final String DEFAULT_CHANNEL_NAME = "official";
    /**
     * Cached channel; once it is set, including to the default, later calls skip PackerNg.
     */
    private static String sChannel;

    /**
     * 获取app  渠道名称
     *
     * @param context context
     * @return 若已经配置，返回真实渠道名称，若没有配置，返回默认渠道 {@link #DEFAULT_CHANNEL_NAME}
     */
    public static String getChannelName(Context context) {
        if (TextUtils.isEmpty(sChannel)) {
            sChannel = PackerNg.getChannel(context);
        }
        if (TextUtils.isEmpty(sChannel)) {
            sChannel = DEFAULT_CHANNEL_NAME;
        }
        Log.i(LOG_TAG, "getChannelName: " + sChannel);
        return sChannel;
    }

}
