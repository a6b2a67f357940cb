package com.lorlanex.android.platform.utils;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

/**
 * WeChat mini programs: opening one in the WeChat app, and the address of a mini program code
 * picture. The WeChat SDK and app are outside the app and not here, so opening one tells the user
 * WeChat is not available.
 */
public class WxShareUtil {

    public static void pullUpMiniProgram(Context context, String appId, String miniProgramId, String path) {
        Log.i("WxShareUtil", "mini program " + miniProgramId + " " + path);
        ToastUtil.showMessage(context, "请先安装微信");
    }

    /** The address (on the given server) of the code picture that opens page with scene, width px wide. */
    public static String getWxMiniProgramCode(String realmName, String name, String page, int width, String scene) {
        return Uri.parse(realmName).buildUpon().appendEncodedPath("wx/getMiniProgramCode")
                .appendQueryParameter("name", name).appendQueryParameter("page", page)
                .appendQueryParameter("width", String.valueOf(width)).appendQueryParameter("scene", scene)
                .build().toString();
    }
}
