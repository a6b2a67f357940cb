// Stand-in for the Alipay SDK's AuthTask (com.alipay.sdk.app): authorization (for Huabei month pay) is
// not rebuilt. authV2() answers as Alipay does, a map of resultStatus, memo and result: 4000 without a
// signed auth string, otherwise 6001 (the user cancelled). Only a test may make it authorize
// (9000 with result_code 200 and an auth_code) through answerAuthorizedForTest.
package com.alipay.sdk.app;

import android.app.Activity;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {

    private static boolean sAnswerAuthorized;

    private final Activity mActivity;

    public AuthTask(Activity activity) {
        mActivity = activity;
    }

    /** Test hook: the next authorizations succeed (true) or are cancelled (false, the default). */
    public static void answerAuthorizedForTest(boolean authorized) {
        sAnswerAuthorized = authorized;
    }

    public Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        Map<String, String> answer = new HashMap<>();
        if (mActivity == null || TextUtils.isEmpty(authInfo) || !authInfo.contains("sign=")) {
            answer.put("resultStatus", "4000");
            answer.put("memo", "系统异常");
            answer.put("result", "");
        } else if (sAnswerAuthorized) {
            answer.put("resultStatus", "9000");
            answer.put("memo", "处理成功");
            answer.put("result", "success=true&result_code=200&auth_code=" + Integer.toHexString(authInfo.hashCode()));
        } else {
            answer.put("resultStatus", "6001");
            answer.put("memo", "用户取消");
            answer.put("result", "");
        }
        return answer;
    }
}
