/*
 * Adds query parameters to web page URLs and reads numeric query values back out. Both append
 * methods return a null or empty url unchanged. They choose '?' or '&' for the first added pair by
 * whether the url already contains '?'. The readers turn any missing, malformed or out-of-range
 * value into 0.
 */
package com.zaltenex.newclass.utils;

import android.net.Uri;
import android.text.TextUtils;

import com.zaltenex.newclass.consts.StudyCenterConst;
import com.zaltenex.newclass.storage.PrefStore;

public class StudyCenterURLUtils {

    /**
     * 追加参数
     * ?appid=                                 项目id
     * &source_type=                           资源类型
     * &_v=                                    版本号
     * &examid=                                考试id
     */
    public static String addXinRenLibaoParameter(String url, String sourceType) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        if (url.contains("?")) {
            url = String.format("%s&appid=%s", url, StudyCenterConst.B_APP_ID);
        } else {
            url = String.format("%s?appid=%s", url, StudyCenterConst.B_APP_ID);
        }
        url = url + "&source_type=" + sourceType;

        // The version sent is the literal 1.0, so the url ends up with _v=1.0.
        String version = "1.0";
        if (version.contains("-SNAPSHOT")) {
            version = version.replace("-SNAPSHOT", "");
        }
        url = url + "&_v=" + version;

        String intentExamId = PrefStore.getInstance().getIntentExamId();
        // For example, a stored id 12 adds &examid=12, while "0" or null adds nothing.
        if (intentExamId != null && !"0".equals(intentExamId)) {
            url += "&examid=" + intentExamId;
        }
        return url;
    }

    public static String addTokenVersionOSAppId(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        // versionName() returns the dotless form 10, unlike the 1.0 sent as _v by the method
        // above.
        String version = versionName();
        // _t is the current epoch time in milliseconds, so successive calls yield different URLs.
        long appNow = System.currentTimeMillis();
        if (url.contains("?")) {
            url = String.format("%s&_appid=%s&_os=1&version=%s&_t=%s&platform=and", url, StudyCenterConst.B_APP_ID,
                    version, appNow);
        } else {
            url = String.format("%s?_appid=%s&_os=1&version=%s&_t=%s&platform=and", url, StudyCenterConst.B_APP_ID,
                    version, appNow);
        }
        String token = StudyCenterUserHelper.getAuthorization();

        // The token is sent under both zaltenex_token and token. uid is appended only together with
        // a token.
        if (!TextUtils.isEmpty(token)) {
            url = url + "&zaltenex_token=" + token + "&token=" + token;
            url += "&uid=" + StudyCenterUserHelper.getUserId();
        }
        return url;
    }

    public static String versionName() {
        String version = "1.0";
        // Removing the dots turns 1.0 into 10.
        version = version.replace(".", "");
        if (version.contains("-SNAPSHOT")) {
            version = version.replace("-SNAPSHOT", "");
        }
        return version;
    }

    public static int getIntQueryParameter(Uri uri, String key) {
        try {
            // A missing key yields null, which Integer.valueOf rejects. Missing, non-numeric or
            // too-large values, and a null uri, all end in the catch and return 0.
            return Integer.valueOf(uri.getQueryParameter(key));
        } catch (Exception e) {
            return 0;
        }
    }

    public static long getLongQueryParameter(Uri uri, String key) {
        try {
            // Same fallback as the int reader: any parse or lookup failure returns 0.
            return Long.valueOf(uri.getQueryParameter(key));
        } catch (Exception e) {
            return 0;
        }
    }

}
